package app.ui;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import app.loader.MediaStoreUriLoader;

import o2.MultiModelLoaderFactory;
import o2.ModelLoader;
import o2.ModelLoaderFactory;

// Builds the MediaStore loader for one data class from the registry's File and Uri loaders.
public abstract class BaseLoaderFactory implements ModelLoaderFactory {
    public final Context context;
    public final Class dataClass;

    public BaseLoaderFactory(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory registry) {
        return new MediaStoreUriLoader(context, registry.build(File.class, dataClass), registry.build(Uri.class, dataClass), dataClass);
    }
}
