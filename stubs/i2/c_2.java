// Stand-in for Glide's Encoder: n writes the data to the file, false on failure.
package i2;

import java.io.File;

public interface c_2 {
    boolean n(Object data, File file, n_2 options);
}
