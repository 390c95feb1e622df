// Stand-in for Glide's RequestManager: c the Glide instance, d the caller's context.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public final Glide c;
    public final Context d;

    public RequestManager(Glide glide, Context context) {
        c = glide;
        d = context;
    }
}
