package app.ui.handlers;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;

import com.BribeRio.curriculaofiraq.UI.MainActivity;

import java.util.List;
import java.util.Map;

import tasks.OnCompleteListener;
import tasks.Task;

// 0: the storage permission answer; 1: the "ABOUT" documents (field "version", the newest
// versionCode); 2: the "MASSAGE" documents (field "text"). Failed or empty results change nothing.
public final class MainActivityCallback implements OnCompleteListener<List<Map<String, Object>>>, ActivityResultCallback {
    public final MainActivity activity;
    public final int type;

    public MainActivityCallback(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onActivityResult(Object granted) {
        if (Boolean.TRUE.equals(granted)) {
            MainMenuClickListener.openCategories(activity);
        } else {
            activity.showSnackbar("لا يمكن حفظ الكتب بدون صلاحية التخزين");
        }
    }

    @Override
    public void onComplete(Task<List<Map<String, Object>>> task) {
        if (!task.isSuccessful() || activity.isFinishing()) {
            return;
        }
        if (type == 1) {
            long newest = 0;
            for (Map<String, Object> doc : task.getResult()) {
                Object version = doc.get("version");
                if (version instanceof Number) {
                    newest = Math.max(newest, ((Number) version).longValue());
                }
            }
            try {
                if (newest > activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode) {
                    activity.showUpdateButton();
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // The app always finds itself.
            }
        } else {
            for (Map<String, Object> doc : task.getResult()) {
                Object text = doc.get("text");
                if (text instanceof String && !((String) text).isEmpty()) {
                    activity.showSnackbar((String) text);
                    return;
                }
            }
        }
    }
}
