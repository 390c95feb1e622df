// Stand-in for appcompat's AlertController.AlertParams: what the dialog builder collects.
package app.ui;

import android.view.View;

public class DialogParams {
    public boolean cancelable = true;
    public View view;
}
