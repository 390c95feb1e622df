/*
 * Handles a pick from the teacher or subject drop-down of VideosFragment. Mode 0 serves the
 * teacher picker and filters with type 1, and any other mode serves the subject picker and filters
 * with type 2. If the picked text equals the fixed string, allVideos goes back into the adapter;
 * otherwise the list is narrowed through filterVideos.
 */
package app.books;

import android.view.View;
import android.widget.AdapterView;

import app.videos.VideoAdapter;

public final class VideoItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final VideosFragment fragment;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int currentMode = mode;
        VideosFragment fragment = this.fragment;
        switch (currentMode) {
            case 0:
                if (fragment.teacherInput.getText().toString().equals(" \u0627\u0644\u0643\u0644 ")) {
                    VideoAdapter adapter = fragment.adapter;
                    // The adapter is given the static list object itself, so it shows every loaded
                    // video in shuffled order.
                    adapter.videos = VideosFragment.allVideos;
                    adapter.notifyDataSetChanged();
                } else {
                    fragment.filterVideos(1, fragment.teacherInput.getText().toString());
                }
                // Emptying the search box and the other picker leaves only the filter just applied
                // shown on screen.
                fragment.searchEditText.setText("");
                fragment.subjectInput.setText("");
                return;
            default:
                if (fragment.subjectInput.getText().toString().equals(" \u0627\u0644\u0643\u0644 ")) {
                    VideoAdapter adapter = fragment.adapter;
                    adapter.videos = VideosFragment.allVideos;
                    adapter.notifyDataSetChanged();
                } else {
                    fragment.filterVideos(2, fragment.subjectInput.getText().toString());
                }
                fragment.teacherInput.setText("");
                fragment.searchEditText.setText("");
                return;
        }
    }

    public VideoItemClickListener(VideosFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
