// Stand-in for Glide: one instance with the loader registry and a worker pool.
package com.bumptech.glide;

import android.content.Context;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.network.MultiHelper;
import app.ui.DispatchHolder;

import o2.MultiModelLoaderFactory;
import o2.GlideUrl;

public class Glide {
    private static Glide glide;
    public final MultiModelLoaderFactory registry = new MultiModelLoaderFactory();
    public final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "glide-source");
        t.setDaemon(true);
        return t;
    });

    Glide() {
        // Data URLs are decoded in place; web addresses go through the timeout loader and its model cache.
        registry.append(String.class, InputStream.class, new MultiHelper(20));
        registry.append(GlideUrl.class, InputStream.class, new DispatchHolder(19));
    }

    public static synchronized Glide get() {
        if (glide == null) {
            glide = new Glide();
        }
        return glide;
    }

    public static RequestManager with(Context context) {
        return new RequestManager(get(), context);
    }
}
