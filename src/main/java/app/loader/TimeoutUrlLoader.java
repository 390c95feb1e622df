package app.loader;

import a3.LruCache;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import i2.Option;
import i2.Options;

import java.util.ArrayDeque;

import app.curriculum.AppHelper;

import o2.o_2;
import o2.v_2;
import o2.w_2;
import o2.x_2;

public final class TimeoutUrlLoader implements x_2
{

	/**
	 * The default fetch timeout of 2500 is read back from options below.
	 */
	public static final Option TIMEOUT = Option.a(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

	public final AppHelper modelCache;
	public TimeoutUrlLoader(AppHelper modelCache)
	{
		this.modelCache = modelCache;
	}

	@Override
	public final w_2 b(Object model, int width, int height, Options options)
	{
		o_2 url = (o_2) model;
		AppHelper appHelper = this.modelCache;
		// With a cache, equal URLs resolve to the first stored instance.
		if (appHelper != null) {
			v_2 strUrl = v_2.a(url);
			Object cached = ((LruCache) appHelper.target).a(strUrl);
			ArrayDeque arrayDeque = v_2.d;
			synchronized (arrayDeque) {
				// The lookup key is offered back to v_2.d once used.
				arrayDeque.offer(strUrl);
			}
			o_2 cachedUrl = (o_2) cached;
			if (cachedUrl == null) {
				// A fresh key is taken because the first was offered back to the queue.
				strUrl = v_2.a(url);
				((LruCache) appHelper.target).d(strUrl, url);
			} else {
				url = cachedUrl;
			}
		}
		int timeout = (Integer) options.c(TIMEOUT);
		return new w_2(url, new HttpUrlFetcher(url, timeout));
	}

	@Override
	public final boolean a(Object model)
	{
		o_2 url = (o_2) model;
		// Every model is accepted.
		return true;
	}

}
