// Stand-in for Glide's DataFetcher: loads one piece of data and reports it to a callback.
package com.bumptech.glide.load.data;

public interface DataFetcher {
    interface Callback {
        void onDataReady(Object data);

        void onLoadFailed(Exception e);
    }

    void loadData(Callback callback);

    // Closes what loadData opened.
    void cleanup();

    Class getDataClass();
}
