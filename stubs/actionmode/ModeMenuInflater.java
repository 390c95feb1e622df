// Stand-in for appcompat's SupportMenuInflater: inflates menu XML into any Menu.
package actionmode;

import android.content.Context;
import android.view.MenuInflater;

public class ModeMenuInflater extends MenuInflater {
    public ModeMenuInflater(Context context) {
        super(context);
    }
}
