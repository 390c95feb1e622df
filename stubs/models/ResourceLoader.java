// Stand-in for Glide's ResourceLoader under its readable name.
package models;

import android.content.res.Resources;

public class ResourceLoader extends o2.ResourceLoader {
    public ResourceLoader(Resources resources, Loader uriLoader) {
        super(resources, (o2.ModelLoader) uriLoader);
    }
}
