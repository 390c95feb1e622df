// Stand-in for appcompat's AlertDialog.Builder: a themed dialog showing one custom view.
package app.ui;

import android.content.Context;
import android.view.View;

/**
 * Only the view and the cancel flag are applied; appcompat also applies title, buttons and
 * listeners.
 */
public class DialogBuilder {
    public final DialogParams params = new DialogParams();
    private final Context context;
    private final int theme;

    public DialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public DialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public ActionDialog create() {
        ActionDialog dialog = new ActionDialog(context, theme);
        dialog.setContentView(params.view);
        dialog.setCancelable(params.cancelable);
        return dialog;
    }
}
