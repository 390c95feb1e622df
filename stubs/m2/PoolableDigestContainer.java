// Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer: a pooled MessageDigest.
package m2;

import java.security.MessageDigest;

public class PoolableDigestContainer {
    public final MessageDigest a;

    public PoolableDigestContainer(MessageDigest digest) {
        a = digest;
    }
}
