package app.ui.handlers;

import android.view.View;
import android.widget.LinearLayout;

import com.BribeRio.curriculaofiraq.UI.MainActivity;
import com.bumptech.glide.AppUtils;

import showcase.ShowcaseListener;
import showcase.ShowcaseView;

// Ends the first-run wizard when its overlay is dismissed.
public final class FirstOpenHandler implements ShowcaseListener {
    public final MainActivity activity;
    public final LinearLayout layout;

    public FirstOpenHandler(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onDismissed(ShowcaseView view) {
        layout.setVisibility(View.GONE);
        AppUtils.putInt(1, activity, "firstOpenApp");
    }
}
