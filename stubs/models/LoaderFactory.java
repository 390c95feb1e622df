// Stand-in for Glide's ModelLoaderFactory under its readable name (createFetcher = o2.ModelLoaderFactory.build).
package models;

import o2.MultiModelLoaderFactory;
import o2.ModelLoader;

public interface LoaderFactory extends o2.ModelLoaderFactory {
    Loader createFetcher(LoaderRegistry registry);

    @Override
    default ModelLoader build(MultiModelLoaderFactory registry) {
        return (ModelLoader) createFetcher(registry);
    }
}
