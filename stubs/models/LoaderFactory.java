// Stand-in for Glide's ModelLoaderFactory under its readable name (createFetcher = o2.y_2.u).
package models;

import o2.c0_2;
import o2.x_2;

public interface LoaderFactory extends o2.y_2 {
    Loader createFetcher(LoaderRegistry registry);

    @Override
    default x_2 u(c0_2 registry) {
        return (x_2) createFetcher(registry);
    }
}
