// Stand-in for androidx.activity's ActivityResultLauncher: starts its contract under its request code.
package androidx.activity.result;

import android.app.Activity;

import contracts.ResultContract;

public class ActivityResultLauncher {
    public final Activity activity;
    public final int requestCode;
    public final ResultContract contract;
    public final ActivityResultCallback callback;

    public ActivityResultLauncher(Activity activity, int requestCode, ResultContract contract, ActivityResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    /**
     * Calls the contract directly; androidx's abstract launcher dispatches through its
     * ActivityResultRegistry instead.
     */
    public void launch(Object input) {
        contract.launch(activity, input, requestCode);
    }
}
