// Stand-in for MaterialShowcaseView's ShowcaseConfig; the colours are colour resource ids.
package showcase;

import android.view.View;

public class ShowcaseConfig {
    public final View target;
    public long delay;
    public boolean animated;
    public boolean cancelable;
    public boolean overlay;
    public int textColor;
    public int backgroundColor;

    public ShowcaseConfig(View target) {
        this.target = target;
    }
}
