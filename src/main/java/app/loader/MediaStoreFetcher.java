package app.loader;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.FileNotFoundException;

import i2.Options;

import o2.LoadData;
import o2.ModelLoader;

// Loads a MediaStore Uri through its file path under legacy storage, else through the Uri itself.
public final class MediaStoreFetcher implements DataFetcher {
    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader streamLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final Options options;
    public final Class dataClass;
    private DataFetcher delegate;

    public MediaStoreFetcher(Context context, ModelLoader fileLoader, ModelLoader streamLoader, Uri uri, int width, int height, Options options, Class dataClass) {
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    private LoadData buildLoadData() throws FileNotFoundException {
        if (Environment.isExternalStorageLegacy()) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            try {
                if (cursor == null || !cursor.moveToFirst()) {
                    throw new FileNotFoundException("Failed to media store entry for: " + uri);
                }
                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                return fileLoader.buildLoadData(new File(path), width, height, options);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        boolean original = context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED;
        return streamLoader.buildLoadData(original ? MediaStore.setRequireOriginal(uri) : uri, width, height, options);
    }

    @Override
    public void loadData(Callback callback) {
        try {
            LoadData data = buildLoadData();
            if (data == null) {
                throw new IllegalArgumentException("Failed to build fetcher for: " + uri);
            }
            delegate = data.fetcher;
        } catch (FileNotFoundException | RuntimeException e) {
            callback.onLoadFailed(e);
            return;
        }
        delegate.loadData(callback);
    }

    @Override
    public void cleanup() {
        if (delegate != null) {
            delegate.cleanup();
        }
    }

    @Override
    public Class getDataClass() {
        return dataClass;
    }
}
