// Stand-in for Glide's RequestBuilder: load sets the model, into loads it on a worker and shows it in the target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bumptech.glide.load.data.DataFetcher;

import java.io.InputStream;

import o2.GlideUrl;
import o2.LoadData;
import o2.ModelLoader;
import x2.ImageViewTarget;

public class RequestBuilder extends w2.BaseRequestOptions {
    public final Glide glide;
    public final RequestManager requestManager;
    public final Class transcodeClass;
    public final Context context;
    public Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    public RequestBuilder load(String model) {
        this.model = model;
        return this;
    }

    @Override
    public RequestBuilder clone() {
        return (RequestBuilder) super.clone();
    }

    // Records the request on the view at once; the result arrives later on the main thread.
    public void into(ImageViewTarget target, w2.BaseRequestOptions request) {
        Object m = model;
        target.onLoadStarted(m);
        ModelLoader loader = glide.registry.build(m.getClass(), InputStream.class);
        if (loader == null || !loader.handles(m)) {
            loader = glide.registry.build(GlideUrl.class, InputStream.class);
            m = new GlideUrl(m.toString());
        }
        LoadData data = loader.buildLoadData(m, 0, 0, request.options);
        Object requested = model;
        // Each call starts a new fetch with no memory or disk cache, and an earlier load into the
        // same view is not cancelled; Glide clears the target's previous request.
        glide.executor.execute(() -> data.fetcher.loadData(new DataFetcher.Callback() {
            @Override
            public void onDataReady(Object stream) {
                Bitmap bitmap = BitmapFactory.decodeStream((InputStream) stream);
                data.fetcher.cleanup();
                if (bitmap == null) {
                    onLoadFailed(new IllegalStateException("Undecodable image"));
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    int w = target.view.getWidth();
                    int h = target.view.getHeight();
                    Bitmap shown = request.transformation != null && w > 0 && h > 0 ? request.transformation.transform(bitmap, w, h) : bitmap;
                    target.onResourceReady(requested, shown);
                });
            }

            @Override
            public void onLoadFailed(Exception e) {
                data.fetcher.cleanup();
                // A failure is only logged; Glide also tells the target, which then shows any
                // error drawable.
                Log.w("Glide", "Load failed for " + requested, e);
            }
        }));
    }
}
