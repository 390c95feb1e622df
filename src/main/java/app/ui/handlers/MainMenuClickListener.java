package app.ui.handlers;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import com.BribeRio.curriculaofiraq.R;
import com.BribeRio.curriculaofiraq.UI.CategoryActivity;
import com.BribeRio.curriculaofiraq.UI.MainActivity;
import com.bumptech.glide.AppUtils;

import ui.ThemeHelper;

// MainActivity's buttons: 0 agree (class chosen), 1 night switch, 2 send, 3 rate, 4 Telegram,
// 5 Facebook, 6 share. The drawer items (2-6) close the drawer afterwards.
public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int type;

    public MainMenuClickListener(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /** Opens the tabs of the saved class. */
    public static void openCategories(MainActivity activity) {
        activity.startActivity(new Intent(activity, CategoryActivity.class));
    }

    @Override
    public void onClick(View view) {
        MainActivity a = activity;
        switch (type) {
            case 0:
                a.selectedClass = (String) a.classSpinner.getSelectedItem();
                AppUtils.putString(a, "class", a.selectedClass);
                AppUtils.putInt(a.classSpinner.getSelectedItemPosition(), a, "CLASSES");
                // Books are saved to shared storage only before API 28: ask for the permission first.
                if (a.resultLauncher != null) {
                    a.resultLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    openCategories(a);
                }
                return;
            case 1:
                int mode = ((CompoundButton) view).isChecked() ? 2 : 1;
                AppUtils.putInt(mode, a, "isNightOn");
                ThemeHelper.setNightMode(mode);
                a.recreate();
                return;
            case 2:
                open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + a.getString(R.string.developer_email)))
                        .putExtra(Intent.EXTRA_SUBJECT, a.getString(R.string.app_name)));
                break;
            case 3:
                a.openPlayStore();
                break;
            case 4:
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(a.getString(R.string.link_telegram))));
                break;
            case 5:
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(a.getString(R.string.link_facebook))));
                break;
            default:
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, a.getString(R.string.share_text)
                                + "\nhttp://play.google.com/store/apps/details?id=" + a.getPackageName());
                a.startActivity(Intent.createChooser(share, a.getString(R.string.share_title)));
        }
        a.drawerLayout.closeDrawers();
    }

    private void open(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.showSnackbar("لا يوجد تطبيق يفتح هذا الرابط");
        }
    }
}
