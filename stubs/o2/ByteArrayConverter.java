// Stand-in for Glide's ByteArrayLoader.Converter: convert wraps the bytes, getDataClass names the data class.
package o2;

public interface ByteArrayConverter {
    Object convert(byte[] bytes);

    Class getDataClass();
}
