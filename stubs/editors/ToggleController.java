// Stand-in for material's dropdown end icon: the icon opens or closes the field's dropdown.
package editors;

import android.os.Build;
import android.view.View;
import android.widget.AutoCompleteTextView;

import app.books.VideoViewClickListener;

public class ToggleController {
    /** Whether the icon shows the dropdown state (API 21+). */
    public static final boolean enabled = Build.VERSION.SDK_INT >= 21;
    final AutoCompleteTextView field;
    final View icon;

    public ToggleController(AutoCompleteTextView field, View icon) {
        this.field = field;
        this.icon = icon;
        icon.setOnClickListener(new VideoViewClickListener(3, this));
    }

    public void toggle() {
        boolean open = !field.isPopupShowing();
        if (open) {
            field.requestFocus();
            field.showDropDown();
        } else {
            field.dismissDropDown();
        }
        if (enabled) {
            icon.setActivated(open);
        }
    }
}
