// Stand-in for Glide's ModelLoaderFactory: u builds a loader, taking other loaders from the registry.
package o2;

public interface y_2 {
    x_2 u(c0_2 registry);
}
