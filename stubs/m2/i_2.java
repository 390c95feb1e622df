// Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer: a pooled MessageDigest.
package m2;

import java.security.MessageDigest;

public class i_2 {
    public final MessageDigest a;

    public i_2(MessageDigest digest) {
        a = digest;
    }
}
