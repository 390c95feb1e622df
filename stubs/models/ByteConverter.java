// Stand-in for Glide's ByteArrayLoader.Converter under its readable name (toStream = f, getDataClass = a).
package models;

public interface ByteConverter extends o2.ByteArrayConverter {
    Object toStream(byte[] bytes);

    Class getDataClass();

    @Override
    default Object f(byte[] bytes) {
        return toStream(bytes);
    }

    @Override
    default Class a() {
        return getDataClass();
    }
}
