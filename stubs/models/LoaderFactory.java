// Stand-in for Glide's ModelLoaderFactory under its readable name (createLoader = o2.ModelLoaderFactory.build).
package models;

import o2.MultiModelLoaderFactory;
import o2.ModelLoader;

public interface LoaderFactory extends o2.ModelLoaderFactory {
    Loader createLoader(LoaderRegistry registry);

    @Override
    default ModelLoader build(MultiModelLoaderFactory registry) {
        return (ModelLoader) createLoader(registry);
    }
}
