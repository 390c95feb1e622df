/*
 * Robolectric tests that feed ContentInfo payloads to ContentReceiver for an EditText and check
 * the text left behind. The receive helper returns the payload only when onReceiveContent hands
 * back that same object, which the tests read as unconsumed content; it returns null for any other
 * result.
 */
package tests.widgets;

import static android.view.ContentInfo.*;
import static org.junit.Assert.*;

import android.content.ClipData;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.ContentInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.DispatchHolder;
import ui.view.ContentPayload;
import ui.widget.ContentReceiver;

@RunWith(RobolectricTestRunner.class)
public class ContentReceiverTest {
    private final EditText edit = new EditText(RuntimeEnvironment.getApplication());

    private ContentPayload receive(ClipData clip, int source, int flags) {
        ContentPayload p = new ContentPayload(new DispatchHolder(new ContentInfo.Builder(clip, source).setFlags(flags).build()));
        return new ContentReceiver().onReceiveContent(edit, p) == p ? p : null;
    }

    @Test
    public void clipItemsReplaceSelectionOnePerLine() {
        edit.setText("hello world");
        // The start is after the end, and the reversed selection still covers "hello" and is
        // replaced as a whole.
        edit.setSelection(5, 0);
        ClipData clip = ClipData.newPlainText("l", "A");
        clip.addItem(new ClipData.Item("B"));
        assertNull(receive(clip, SOURCE_CLIPBOARD, 0));
        // Both clip items are inserted with a newline between them in place of "hello".
        assertEquals("A\nB world", edit.getText().toString());
    }

    @Test
    public void plainTextFlagAndInputMethodSource() {
        SpannableString bold = new SpannableString("bold");
        bold.setSpan(new StyleSpan(1), 0, 4, 0);
        // The MIME type says plain text, but the item holds styled text, so only the flag decides
        // whether the style survives.
        ClipData clip = new ClipData("l", new String[] {"text/plain"}, new ClipData.Item(bold));
        receive(clip, SOURCE_APP, 0);
        // Without the flag, the bold span is kept.
        assertEquals(1, edit.getText().getSpans(0, 4, StyleSpan.class).length);
        edit.setText("");
        receive(clip, SOURCE_APP, FLAG_CONVERT_TO_PLAIN_TEXT);
        assertEquals(0, edit.getText().getSpans(0, 4, StyleSpan.class).length);
        ContentPayload unhandled = receive(clip, SOURCE_INPUT_METHOD, 0);
        assertTrue(unhandled.toString().startsWith("ContentInfoCompat{ContentInfo{"));
        // Input from an input method is handed back unconsumed and the text keeps the "bold" from
        // the previous call.
        assertEquals("bold", edit.getText().toString());
    }
}
