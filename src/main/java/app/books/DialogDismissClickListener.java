/*
 * Dismisses the given ActionDialog on click. Every type, including unknown ones, does only that,
 * so type changes nothing here.
 */
package app.books;

import android.view.View;

import app.ui.ActionDialog;

public final class DialogDismissClickListener implements View.OnClickListener
{
    public final ActionDialog dialog;
    public final int type;

    public DialogDismissClickListener(final ActionDialog dialog, final int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // Types 0 and 1 and the default branch run the same dismiss.
        switch (this.type) {
            default: {
                this.dialog.dismiss();
                return;
            }
            case 0: {
                this.dialog.dismiss();
                return;
            }
            case 1: {
                this.dialog.dismiss();
                return;
            }
        }
    }
}
