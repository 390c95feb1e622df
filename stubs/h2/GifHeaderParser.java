// Stand-in for Glide's GifHeaderParser: the raw data and the parsed header.
package h2;

import java.nio.ByteBuffer;

public class GifHeaderParser {
    public ByteBuffer rawData;
    public Object header;
}
