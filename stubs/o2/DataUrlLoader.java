// Stand-in for Glide's DataUrlLoader (kind 1): "data:image" models decoded by AppHelper.decodeDataUrl.
package o2;

import app.curriculum.AppHelper;

import com.bumptech.glide.load.data.DataFetcher.Callback;

import java.io.InputStream;

public class DataUrlLoader implements ModelLoader {
    /**
     * Both arguments are ignored; data always comes from AppHelper.decodeDataUrl as an
     * InputStream, where Glide's loader uses the decoder it is given.
     */
    public DataUrlLoader(int kind, AppHelper decoder) {
    }

    @Override
    public boolean handles(Object model) {
        return model.toString().startsWith("data:image");
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, i2.Options options) {
        String url = model.toString();
        return new LoadData(new z2.ObjectKey(model), new com.bumptech.glide.load.data.DataFetcher() {
            InputStream data;

            @Override
            public void loadData(Callback callback) {
                try {
                    data = AppHelper.decodeDataUrl(url);
                } catch (IllegalArgumentException e) {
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
                return InputStream.class;
            }
        });
    }
}
