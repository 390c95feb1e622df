// Stand-in for Glide's MultiModelLoaderFactory under its readable name (o2.MultiModelLoaderFactory).
package models;

public interface LoaderRegistry {
    Loader build(Class modelClass, Class dataClass);
}
