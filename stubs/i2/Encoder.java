// Stand-in for Glide's Encoder: encode writes the data to the file, false on failure.
package i2;

import java.io.File;

public interface Encoder {
    boolean encode(Object data, File file, Options options);
}
