package app.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import i2.Options;

import o2.w_2;
import o2.x_2;

public final class MediaStoreUriLoader implements x_2
{


	public final Context context;
	public final x_2 fileLoader;
	public final x_2 streamLoader;
	public final Class dataClass;

	public MediaStoreUriLoader(Context context, x_2 fileLoader, x_2 streamLoader, Class dataClass)
	{
		// The application context is held, so the loader never keeps a shorter-lived context
		// alive.
		this.context = context.getApplicationContext();
		this.fileLoader = fileLoader;
		this.streamLoader = streamLoader;
		this.dataClass = dataClass;
	}


	@Override
	public final boolean a(Object model)
	{
		Uri uri = (Uri) model;
		// Only handles URIs on API 29 or later, and only when t3.a_2.z accepts the URI.
		return (Build.VERSION.SDK_INT >= 29 && t3.a_2.z(uri));
	}

	@Override
	public final w_2 b(Object model, int width, int height, Options options)
	{
		Uri uri = (Uri) model;
		// Size and options are passed through to the fetcher along with both loaders and the data
		// class.
		return new w_2(new z2.b_2(uri), new MediaStoreFetcher(this.context, this.fileLoader, this.streamLoader, uri, width, height, options, this.dataClass));
	}
}
