// Stand-in for Glide's ModelLoaderFactory: u builds a loader, taking other loaders from the registry.
package o2;

public interface ModelLoaderFactory {
    ModelLoader u(MultiModelLoaderFactory registry);
}
