/*
 * Model loader for Uri models. handles accepts a Uri only on API 29 or later, and only if the
 * media-store check passes. buildLoadData keys the load by the Uri itself and leaves fetching to a
 * MediaStoreFetcher, which gets the application context, both delegate loaders, the requested
 * size, the options and the data class.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import i2.Options;

import o2.LoadData;
import o2.ModelLoader;

public final class MediaStoreUriLoader implements ModelLoader
{


	public final Context context;
	public final ModelLoader fileLoader;
	public final ModelLoader streamLoader;
	public final Class dataClass;

	public MediaStoreUriLoader(Context context, ModelLoader fileLoader, ModelLoader streamLoader, Class dataClass)
	{
		// The application context is stored in place of the Context passed in.
		this.context = context.getApplicationContext();
		this.fileLoader = fileLoader;
		this.streamLoader = streamLoader;
		this.dataClass = dataClass;
	}


	@Override
	public final boolean handles(Object model)
	{
		// Models here are cast straight to Uri, so any other model type throws ClassCastException.
		Uri uri = (Uri) model;
		// Only handles URIs on API 29 or later, and only when t3.Preconditions.isMediaStoreUri accepts the URI.
		return (Build.VERSION.SDK_INT >= 29 && t3.Preconditions.isMediaStoreUri(uri));
	}

	@Override
	public final LoadData buildLoadData(Object model, int width, int height, Options options)
	{
		Uri uri = (Uri) model;
		return new LoadData(new z2.ObjectKey(uri), new MediaStoreFetcher(this.context, this.fileLoader, this.streamLoader, uri, width, height, options, this.dataClass));
	}
}
