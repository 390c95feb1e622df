// Stand-in for material's clear-text end icon: the icon clears the field and shows only with text.
package editors;

import android.view.View;
import android.widget.EditText;

import app.books.VideoViewClickListener;

public class ClearableEditor {
    public EditText editText;
    final View icon;

    public ClearableEditor(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
        icon.setOnClickListener(new VideoViewClickListener(2, this));
    }

    public void onCleared() {
        icon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
