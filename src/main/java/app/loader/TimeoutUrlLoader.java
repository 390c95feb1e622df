/*
 * Turns GlideUrl models into load data that HttpUrlFetcher fetches with a timeout read from the
 * TIMEOUT option. When a model cache is supplied, an equal URL already cached replaces the
 * incoming one, so repeated requests share one GlideUrl instance; otherwise the incoming URL is
 * cached for later calls. handles accepts every model.
 */
package app.loader;

import a3.LruCache;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import i2.Option;
import i2.Options;

import java.util.ArrayDeque;

import app.curriculum.AppHelper;

import o2.GlideUrl;
import o2.ModelKey;
import o2.LoadData;
import o2.ModelLoader;

public final class TimeoutUrlLoader implements ModelLoader
{

	/**
	 * Memory-only option whose default of 2500 applies whenever the request options do not set it.
	 */
	public static final Option TIMEOUT = Option.memory(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

	public final AppHelper modelCache;
	public TimeoutUrlLoader(AppHelper modelCache)
	{
		this.modelCache = modelCache;
	}

	@Override
	public final LoadData buildLoadData(Object model, int width, int height, Options options)
	{
		GlideUrl url = (GlideUrl) model;
		AppHelper appHelper = this.modelCache;
		if (appHelper != null) {
			ModelKey strUrl = ModelKey.get(url);
			Object cached = ((LruCache) appHelper.target).get(strUrl);
			ArrayDeque arrayDeque = ModelKey.KEY_QUEUE;
			synchronized (arrayDeque) {
				// The lookup key is offered back to ModelKey.KEY_QUEUE once used.
				arrayDeque.offer(strUrl);
			}
			GlideUrl cachedUrl = (GlideUrl) cached;
			if (cachedUrl == null) {
				// A fresh key is taken for the put because the one used for the lookup was already
				// handed back to KEY_QUEUE above.
				strUrl = ModelKey.get(url);
				((LruCache) appHelper.target).put(strUrl, url);
			} else {
				url = cachedUrl;
			}
		}
		// Unboxing assumes the option resolves to a non-null Integer, which the default
		// guarantees.
		int timeout = (Integer) options.get(TIMEOUT);
		return new LoadData(url, new HttpUrlFetcher(url, timeout));
	}

	@Override
	public final boolean handles(Object model)
	{
		GlideUrl url = (GlideUrl) model;
		return true;
	}

}
