package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import app.books.VideosFragment;

import com.BribeRio.curriculaofiraq.R;

/**
 * R8 put the app's video search watcher (kind 1) in this class. When the search box is emptied,
 * the hint comes back and the list shows the filtered videos again, unless it shows all of them.
 */
public final class VideoSearchWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public VideoSearchWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        VideosFragment fragment = (VideosFragment) target;
        if (s.length() == 0 && before > 0) {
            fragment.searchLayout.setHint(fragment.getResources().getString(R.string.hint_search_video));
            // A picker's " الكل " empties the box after showing all videos: that list stays.
            if (fragment.adapter.videos != VideosFragment.allVideos) {
                fragment.adapter.videos = fragment.filteredVideos;
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
