package app.books;

import android.view.View;

/**
 * The action of the app's snackbars: no type does anything of its own.
 */
public final class SharedStateClickListener implements View.OnClickListener
{
    public final int type;

    public SharedStateClickListener(final int type) {
        this.type = type;
    }

    @Override
    public final void onClick(final View view) {
    }
}
