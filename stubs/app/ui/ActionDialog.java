// Stand-in for appcompat's AlertDialog: a platform Dialog, so it shows as one.
package app.ui;

import android.app.Dialog;
import android.content.Context;

public class ActionDialog extends Dialog {
    public ActionDialog(Context context, int theme) {
        super(context, theme);
    }
}
