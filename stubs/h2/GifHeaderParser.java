// Stand-in for Glide's GifHeaderParser: b is the raw data, c the parsed header.
package h2;

import java.nio.ByteBuffer;

public class GifHeaderParser {
    public ByteBuffer b;
    public Object c;
}
