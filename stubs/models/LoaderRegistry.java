// Stand-in for Glide's MultiModelLoaderFactory under its readable name (build = o2.c0_2.c).
package models;

public interface LoaderRegistry {
    Loader build(Class modelClass, Class dataClass);
}
