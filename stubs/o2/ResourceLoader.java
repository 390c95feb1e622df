// Stand-in for Glide's ResourceLoader: a resource id becomes an android.resource:// Uri for the Uri loader.
package o2;

import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

public class ResourceLoader implements ModelLoader {
    public final Resources resources;
    public final ModelLoader uriLoader;

    public ResourceLoader(Resources resources, ModelLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public boolean handles(Object model) {
        return true;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, i2.Options options) {
        int id = (Integer) model;
        Uri uri;
        try {
            uri = Uri.parse("android.resource://" + resources.getResourcePackageName(id) + '/'
                    + resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id));
        } catch (Resources.NotFoundException e) {
            // This stub always logs an invalid resource id, unlike Glide, which logs it only when
            // its tag is loggable at warning level.
            Log.w("ResourceLoader", "Received invalid resource id: " + id, e);
            return null;
        }
        return uriLoader.buildLoadData(uri, width, height, options);
    }
}
