package app.ui;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import app.loader.MediaStoreUriLoader;

import o2.c0_2;
import o2.x_2;
import o2.y_2;

// Builds the MediaStore loader for one data class from the registry's File and Uri loaders.
public abstract class BaseLoaderFactory implements y_2 {
    public final Context context;
    public final Class dataClass;

    public BaseLoaderFactory(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }

    @Override
    public final x_2 u(c0_2 registry) {
        return new MediaStoreUriLoader(context, registry.c(File.class, dataClass), registry.c(Uri.class, dataClass), dataClass);
    }
}
