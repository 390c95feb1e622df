// Stand-in for the top snackbar library's TSnackbar: only its bar view, a message and an action.
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BribeRio.curriculaofiraq.R;

public class TSnackbar {
    public static class SnackbarLayout extends LinearLayout {
        private final Button actionView;

        public SnackbarLayout(Context context) {
            super(context);
            TextView message = new TextView(context);
            message.setId(R.id.snackbar_text);
            addView(message, new LayoutParams(0, -2, 1f));
            actionView = new Button(context);
            addView(actionView);
        }

        public Button getActionView() {
            return actionView;
        }
    }
}
