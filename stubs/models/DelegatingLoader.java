// Stand-in for Glide's UriLoader under its readable name.
package models;

public class DelegatingLoader extends o2.UriLoader {
    public DelegatingLoader(UriFetcherFactory factory) {
        super(factory);
    }
}
