// Stand-in for Glide's LocalUriFetcher family: kind 0 AssetFileDescriptor, 1 ParcelFileDescriptor, 2 InputStream.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class LocalUriFetcher implements DataFetcher {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;
    private Closeable data;

    public LocalUriFetcher(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public void loadData(Callback callback) {
        try {
            // Kind 2 opens every Uri with openInputStream, unlike Glide's StreamLocalUriFetcher,
            // which opens contact Uris as contact photo streams.
            data = kind == 0 ? resolver.openAssetFileDescriptor(uri, "r")
                    : kind == 1 ? resolver.openFileDescriptor(uri, "r") : resolver.openInputStream(uri);
            if (data == null) {
                throw new FileNotFoundException("Failed to open " + uri);
            }
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
            return;
        }
        callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
        p7.TypefaceCompatUtil.closeQuietly(data);
    }

    @Override
    public Class getDataClass() {
        return kind == 0 ? AssetFileDescriptor.class : kind == 1 ? ParcelFileDescriptor.class : InputStream.class;
    }
}
