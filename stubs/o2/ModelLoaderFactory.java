// Stand-in for Glide's ModelLoaderFactory: build makes a loader, taking other loaders from the registry.
package o2;

public interface ModelLoaderFactory {
    ModelLoader build(MultiModelLoaderFactory registry);
}
