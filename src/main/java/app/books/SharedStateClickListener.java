package app.books;

import android.view.View;

import com.BribeRio.curriculaofiraq.Models.MyData;
import com.BribeRio.curriculaofiraq.UI.DownloadActivity;
import com.BribeRio.curriculaofiraq.UI.MainActivity;

import app.videos.VideoItem;

import java.util.ArrayList;

/**
 * No branch changes state. Reading a static field only triggers the owning class's initialization
 * on first use.
 */
public final class SharedStateClickListener implements View.OnClickListener
{
    public final int type;

    public SharedStateClickListener(final int type) {
        this.type = type;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            default: {
                final String[] class_names = MainActivity.classNames;
                return;
            }
            case 0: {
                final ArrayList<MyData> books = BooksFragment.books;
                return;
            }
            case 1: {
                final String currentCategory = FavoritesFragment.currentCategory;
                return;
            }
            case 2: {
                final ArrayList<MyData> allItems = MalazemFragment.allItems;
                return;
            }
            case 3: {
                final ArrayList<VideoItem> allVideos = VideosFragment.allVideos;
                return;
            }
            case 4: {
                break;
            }
            case 5: {
                final boolean downloadInProgress = DownloadActivity.downloadInProgress;
                break;
            }
        }
    }
}
