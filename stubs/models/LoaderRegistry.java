// Stand-in for Glide's MultiModelLoaderFactory under its readable name (build = o2.MultiModelLoaderFactory.c).
package models;

public interface LoaderRegistry {
    Loader build(Class modelClass, Class dataClass);
}
