// Stand-in for Glide's StreamLocalUriFetcher: a content Uri opened as an InputStream.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class StreamLocalUriFetcher extends LocalUriFetcher {
    public StreamLocalUriFetcher(ContentResolver resolver, Uri uri) {
        super(resolver, uri, 2);
    }
}
