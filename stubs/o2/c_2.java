// Stand-in for Glide's ByteArrayLoader.Converter: f wraps the bytes, a names the data class.
package o2;

public interface c_2 {
    Object f(byte[] bytes);

    Class a();
}
