/*
 * One click listener whose mode picks the action, and target must be the type that mode expects or
 * the cast throws. Mode 0 runs the VideosFragment title search, and mode 1 flips the Show_PDF
 * reader between its two isPageLoaded states. Mode 2 empties a ClearableEditor's field, mode 3
 * calls ToggleController.toggle(), and any other mode flips password masking on a PasswordToggle's
 * text view.
 */
package app.books;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.BribeRio.curriculaofiraq.UI.Show_PDF;

import editors.ClearableEditor;
import editors.PasswordToggle;
import editors.ToggleController;
import app.ui.ViewerController;

public final class VideoViewClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Becomes the new isPageLoaded in mode 1; in the password branch it stays false and is
        // only the fallback of the ternary.
        boolean flag = false;
        int currentMode = this.mode;
        Object target = this.target;
        switch (currentMode) {
            case 0:
                {
                    VideosFragment fragment = (VideosFragment) target;
                    // Because of trim, a query of only spaces counts as empty and shows the
                    // message instead of searching.
                    String query = fragment.searchEditText.getText().toString().trim();
                    if (query.isEmpty()) {
                        fragment.showMessage("\u0627\u0644\u062d\u0642\u0644 \u0641\u0627\u0631\u063a");
                    } else {
                        fragment.searchVideos(query);
                    }
                    return;
                }
            case 1:
                {
                    Show_PDF pdf = (Show_PDF) target;
                    // isPageLoaded flips on each click. When false, retryTask and hideToolbarTask
                    // run and it becomes true. When true, the stable layout flag is set,
                    // updateVisibility(false) runs only if not already marked, showToolbarTask
                    // runs, and it returns to false.
                    if (!pdf.isPageLoaded) {
                        pdf.retryTask.run();
                        pdf.hideToolbarTask.run();
                        flag = true;
                    } else {
                        pdf.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        ViewerController viewer = pdf.getViewerController();
                        // hiddenByApp is set before updateVisibility, so a repeat click
                        // doesn't hide them again.
                        if (!viewer.hiddenByApp) {
                            viewer.hiddenByApp = true;
                            viewer.updateVisibility(false);
                        }
                        pdf.showToolbarTask.run();
                    }
                    pdf.isPageLoaded = flag;
                    return;
                }
            case 2:
                {
                    ClearableEditor clearable = (ClearableEditor) target;
                    EditText editText = clearable.editText;
                    // With no EditText nothing runs, not even onCleared; a null Editable only
                    // skips clear().
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        clearable.onCleared();
                    }
                    return;
                }
            case 3:
                {
                    ToggleController toggle = (ToggleController) target;
                    toggle.toggle();
                    return;
                }
            default:
                {
                    // Switches password masking on or off, keeping the cursor position.
                    PasswordToggle passwordToggle = (PasswordToggle) target;
                    TextView textView = passwordToggle.textView;
                    if (textView != null) {
                        // getSelectionEnd gives -1 when there is no selection, and then the
                        // restore below is skipped.
                        int selectionEnd = textView.getSelectionEnd();
                        TextView current = passwordToggle.textView;
                        TextView textTarget;
                        PasswordTransformationMethod method;
                        // With flag false this is just the instanceof test: masked text gets a
                        // null method and shows plainly, and unmasked text gets the password
                        // transformation.
                        if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod ? true
                                : flag) {
                            textTarget = passwordToggle.textView;
                            method = null;
                        } else {
                            textTarget = passwordToggle.textView;
                            method = PasswordTransformationMethod.getInstance();
                        }
                        textTarget.setTransformationMethod(method);
                        if (selectionEnd >= 0) {
                            passwordToggle.textView.setSelection(selectionEnd);
                        }
                        passwordToggle.onToggled();
                    }
                    return;
                }
        }
    }

    public VideoViewClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
