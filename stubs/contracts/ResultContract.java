// Stand-in for androidx.activity's result contracts; kind 0 is RequestPermission (input: the permission name).
package contracts;

import android.app.Activity;

public class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    public void launch(Activity activity, Object input, int requestCode) {
        activity.requestPermissions(new String[]{(String) input}, requestCode);
    }
}
