// Stand-in for Glide's DataUrlLoader (kind 1): "data:image" models decoded by AppHelper.decodeDataUrl.
package o2;

import app.curriculum.AppHelper;

import com.bumptech.glide.load.data.DataFetcher.Callback;

import java.io.InputStream;

public class e_2 implements x_2 {
    public e_2(int kind, AppHelper decoder) {
    }

    @Override
    public boolean a(Object model) {
        return model.toString().startsWith("data:image");
    }

    @Override
    public w_2 b(Object model, int width, int height, i2.Options options) {
        String url = model.toString();
        return new w_2(new z2.b_2(model), new com.bumptech.glide.load.data.DataFetcher() {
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
                p7.TypefaceCompatUtil.d(data);
            }

            @Override
            public Class getDataClass() {
                return InputStream.class;
            }
        });
    }
}
