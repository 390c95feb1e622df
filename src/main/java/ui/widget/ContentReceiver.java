/*
 * Inserts received clip content into a TextView's editable text. Content whose source is 2 is
 * handed back unchanged. Otherwise each clip item becomes plain or styled text, the first non-null
 * one replaces the current selection, each later one goes in at the cursor after a newline, and
 * null is returned.
 */
package ui.widget;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import ui.view.ContentData;
import ui.view.ContentPayload;
import ui.view.ContentReceiveListener;

public final class ContentReceiver implements ContentReceiveListener
{
    @Override
    public final ContentPayload onReceiveContent(final View view, final ContentPayload payload) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Log.d("ReceiveContent", "onReceive: ".concat(String.valueOf(payload)));
        }
        if (payload.content.getSource() == 2) {
            return payload;
        }
        final ContentData content = payload.content;
        final ClipData clip = content.getClip();
        final int flags = content.getFlags();
        // The casts require a TextView with editable text; any other view throws
        // ClassCastException.
        final TextView textView = (TextView)view;
        final Editable editable = (Editable)textView.getText();
        final Context context = textView.getContext();
        boolean replaced = false;
        for (int i = 0; i < clip.getItemCount(); ++i) {
            final ClipData.Item itemAt = clip.getItemAt(i);
            CharSequence charSequence;
            // Flag 1 asks for plain text without styling spans.
            if ((flags & 0x1) != 0x0) {
                final CharSequence coerced = itemAt.coerceToText(context);
                charSequence = coerced;
                if (coerced instanceof Spanned) {
                    charSequence = coerced.toString();
                }
            }
            else {
                charSequence = itemAt.coerceToStyledText(context);
            }
            if (charSequence != null) {
                if (!replaced) {
                    final int selectionStart = Selection.getSelectionStart(editable);
                    final int selectionEnd = Selection.getSelectionEnd(editable);
                    // Start and end are ordered and clamped at 0, so a reversed selection 5..2
                    // becomes 2..5 and an absent one (-1) becomes 0..0.
                    final int start = Math.max(0, Math.min(selectionStart, selectionEnd));
                    final int end = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // The cursor is collapsed to the end first, and later items are inserted
                    // wherever getSelectionEnd lands after this replace.
                    Selection.setSelection(editable, end);
                    editable.replace(start, end, charSequence);
                    replaced = true;
                }
                else {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), charSequence);
                }
            }
        }
        return null;
    }
}
