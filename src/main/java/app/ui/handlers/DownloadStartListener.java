package app.ui.handlers;

import android.view.View;

import com.BribeRio.curriculaofiraq.UI.DownloadActivity;
import com.bumptech.glide.AppUtils;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

// Opens the book's Telegram link.
public final class DownloadStartListener implements View.OnClickListener {
    public final DownloadActivity activity;
    public final ExtendedFloatingActionButton button;
    public final String url;

    public DownloadStartListener(DownloadActivity activity, ExtendedFloatingActionButton button, String url) {
        this.activity = activity;
        this.button = button;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openLink(activity, button, url);
    }
}
