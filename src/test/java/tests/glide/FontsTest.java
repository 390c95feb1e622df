/*
 * Tests AppHelper kind 4 as a font helper. It chooses the nearest font for a requested style and
 * builds Typefaces from a stream, a resource, font entries or a font family, returning null on
 * failure without leaving .font temp files in the cache directory. It also tests the MultiHelper
 * and AppHelper callbacks that set the collapsed and expanded typefaces, and findBestMatch with a
 * MultiHelper or DispatchHolder passed for each kind of candidate.
 */
package tests.glide;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.curriculum.AppHelper;
import app.network.MultiHelper;
import app.ui.DispatchHolder;

import java.io.IOException;
import java.io.InputStream;

import g0.FontInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Best font match, the Typeface creators and the font-applied callbacks.
@RunWith(RobolectricTestRunner.class)
public class FontsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One helper serves all three tests; kind 4 gives the font methods.
     */
    private final AppHelper fonts = new AppHelper(4);

    private static FontInfo font(int weight, boolean italic) {
        // The Uri only makes each entry distinct; no file exists at it.
        return new FontInfo(Uri.parse("file:///none/" + weight + italic), weight, italic);
    }

    private int tempFiles() {
        // Counts the cache files whose names start with .font.
        return context.getCacheDir().list((d, n) -> n.startsWith(".font")).length;
    }

    @Test
    public void picksTheClosestFontAndAppliesIt() {
        FontInfo regular = font(400, false), boldItalic = font(700, true), bold = font(700, false);
        FontInfo[] family = {regular, bold, boldItalic};
        // BOLD_ITALIC picks the exact 700 italic entry over the 700 upright one.
        assertSame(boldItalic, fonts.findBestFont(Typeface.BOLD_ITALIC, family));

        r4.CollapsingTextHelper text = new r4.CollapsingTextHelper(new View(context));
        // MultiHelper kind 0 sets the collapsed typeface, and AppHelper kind 0 sets the expanded
        // one.
        new MultiHelper(0, text).apply(Typeface.MONOSPACE);
        new AppHelper(0, text).apply(Typeface.SERIF);
        assertSame(Typeface.MONOSPACE, text.collapsedTypeface);
        assertSame(Typeface.SERIF, text.expandedTypeface);
    }

    @Test
    public void scoreIsTwiceTheWeightGapPlusOneForItalicAndTiesKeepTheFirst() {
        // Bold italic: 700 upright scores 1, 400 italic scores 600.
        FontInfo upright700 = font(700, false);
        // Style 3 is Typeface.BOLD_ITALIC.
        assertSame(upright700, AppHelper.findBestMatch(new Object[]{font(400, true), upright700}, 3, new MultiHelper(5, null)));
        FontInfo first = font(500, false);
        // Style 0 asks for weight 400 upright. 500 and 300 both score 200, so the first one is
        // kept.
        assertSame(first, AppHelper.findBestMatch(new Object[]{first, font(300, false)}, 0, new MultiHelper(5, null)));
        b0.FontFileResourceEntry italic = new b0.FontFileResourceEntry("a", 400, true, 1);
        // Style 2 is ITALIC at 400, so the italic entry scores 0 and wins even though it comes
        // second.
        assertSame(italic, AppHelper.findBestMatch(new Object[]{new b0.FontFileResourceEntry("b", 400, false, 2), italic}, 2, new DispatchHolder(4, null)));
        // An empty candidate array gives null.
        assertNull(AppHelper.findBestMatch(new Object[0], 0, new MultiHelper(5, null)));
    }

    @Test
    public void creatorsGiveNullOnFailureAndLeaveNoTempFile() {
        // This stream fails on its first read.
        InputStream broken = new InputStream() {
            public int read() throws IOException { throw new IOException("gone"); }
        };
        assertNull(fonts.createFromStream(context, broken));
        assertNull(fonts.createFromResource(context, context.getResources(), 0x7f7f0000, "x.ttf", 0));
        assertNull(fonts.createFromFontInfo(context, new b0.FontFamilyFilesResourceEntry(new b0.FontFileResourceEntry[]{new b0.FontFileResourceEntry("x.ttf", 400, false, 0x7f7f0000)}), context.getResources(), 0));
        assertNull(fonts.createFromFontFamily(context, new FontInfo[]{font(400, false)}, 0));
        // An empty family gives null.
        assertNull(fonts.createFromFontFamily(context, new FontInfo[0], 0));
        // None of the failed creations above may leave a temp file behind.
        assertEquals(0, tempFiles());
        // A null argument gives 0.
        assertEquals(0, AppHelper.getNativeInstance(null));
    }
}
