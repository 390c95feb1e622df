// Stand-in for material's password-toggle end icon: the icon masks or shows the password.
package editors;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.books.VideoViewClickListener;

public class PasswordToggle {
    public EditText textView;
    final View icon;

    public PasswordToggle(EditText textView, View icon) {
        this.textView = textView;
        this.icon = icon;
        icon.setOnClickListener(new VideoViewClickListener(4, this));
    }

    /** The icon is activated while the password shows. */
    public void onToggled() {
        icon.setActivated(!(textView.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
