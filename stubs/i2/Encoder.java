// Stand-in for Glide's Encoder: n writes the data to the file, false on failure.
package i2;

import java.io.File;

public interface Encoder {
    boolean n(Object data, File file, Options options);
}
