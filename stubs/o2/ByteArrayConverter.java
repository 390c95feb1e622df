// Stand-in for Glide's ByteArrayLoader.Converter: f wraps the bytes, a names the data class.
package o2;

public interface ByteArrayConverter {
    Object f(byte[] bytes);

    Class a();
}
