/*
 * Attaches the video list to the RecyclerView in two steps. Mode 0 runs on a worker thread and
 * only posts a mode-1 loader to the UI thread through the fragment's Activity. Mode 1 builds a
 * VideoAdapter over loadClassVideos() and stores it in fragment.adapter.
 */
package app.books;

import android.app.Activity;
import android.content.Context;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.network.MultiHelper;
import app.videos.VideoAdapter;

import java.util.ArrayList;

public final class VideoLoader implements Runnable {
    public final int mode;
    public final VideosFragment fragment;
    public final RecyclerView recyclerView;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Started on a worker thread; the adapter is set up on the UI thread.
                ((Activity) fragment.context).runOnUiThread(new VideoLoader(fragment, recyclerView, 1));
                return;
            default:
                {
                    // This also sets the picker adapters, so it runs on the UI thread, and only
                    // after loadVideos has filled allVideos and the name lists.
                    ArrayList list = fragment.loadClassVideos();
                    MultiHelper helper = new MultiHelper(14, fragment);
                    Context context = fragment.context;
                    recyclerView.setAdapter(fragment.adapter = new VideoAdapter(context, list, helper));
                    // The bar is hidden once the list is attached.
                    fragment.progressBar.setVisibility(View.INVISIBLE);
                    return;
                }
        }
    }

    public VideoLoader(VideosFragment fragment, RecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }
}
