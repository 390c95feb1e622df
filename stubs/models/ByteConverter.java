// Stand-in for Glide's ByteArrayLoader.Converter under its readable name (toStream = convert).
package models;

public interface ByteConverter extends o2.ByteArrayConverter {
    Object toStream(byte[] bytes);

    Class getDataClass();

    @Override
    default Object convert(byte[] bytes) {
        return toStream(bytes);
    }
}
