// Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer: a pooled MessageDigest.
package m2;

import java.security.MessageDigest;

public class PoolableDigestContainer {
    public final MessageDigest messageDigest;

    public PoolableDigestContainer(MessageDigest digest) {
        messageDigest = digest;
    }
}
