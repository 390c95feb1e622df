// Stand-in for appcompat's AppCompatDelegate.setDefaultNightMode: 1 day, 2 night, put into each activity's configuration.
package ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeHelper {
    public static int mode;

    public static void setNightMode(int nightMode) {
        mode = nightMode;
    }

    /** Called before the activity inflates anything; 0 (never set) follows the system. */
    public static void apply(Activity activity, int themeResId) {
        if (mode != 1 && mode != 2) {
            return;
        }
        int night = mode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
        Resources res = activity.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        if ((config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == night) {
            return;
        }
        config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
        res.updateConfiguration(config, res.getDisplayMetrics());
        // The theme was built from the old resources: re-apply its style, as appcompat does.
        activity.getTheme().applyStyle(themeResId, true);
    }
}
