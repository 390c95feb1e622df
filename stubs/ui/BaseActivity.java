// Stand-in for appcompat's AppCompatActivity: night mode, the action bar controller and the activity-result registry.
package ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

import app.ui.ViewerController;
import contracts.ResultContract;

public class BaseActivity extends FragmentActivity {
    /** Counter for registry keys. */
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    public final Registry activityResultRegistry = new Registry();
    private ViewerController viewerController;
    private int themeResId;

    public static class Registry {
        public final SparseArray<ActivityResultLauncher> launchers = new SparseArray<>();

        /** Registers a launcher; its request code is its place in the registry. */
        public ActivityResultLauncher register(String key, Activity owner, ResultContract contract, ActivityResultCallback callback) {
            // The key is ignored and the code is the launcher count plus one, so the first
            // launcher gets 1; androidx's ActivityResultRegistry keys launchers by name and draws
            // random codes.
            ActivityResultLauncher launcher = new ActivityResultLauncher(owner, launchers.size() + 1, contract, callback);
            launchers.put(launcher.requestCode, launcher);
            return launcher;
        }
    }

    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
        themeResId = resid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeHelper.apply(this, themeResId);
        super.onCreate(savedInstanceState);
    }

    public ViewerController getViewerController() {
        if (viewerController == null) {
            viewerController = new ViewerController(this);
        }
        return viewerController;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ActivityResultLauncher launcher = activityResultRegistry.launchers.get(requestCode);
        if (launcher != null) {
            launcher.callback.onActivityResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
