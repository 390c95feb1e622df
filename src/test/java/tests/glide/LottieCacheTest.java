/*
 * Checks how the Lottie network cache names its files and how it writes a download into its temp
 * file, using the Robolectric application as context. One test runs a MultiHelper write against
 * the app's cache folder. The other calls the static name builder directly to pin its cleaning and
 * length rules.
 */
package tests.glide;

import static org.junit.Assert.*;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.network.ExportFormat;
import app.network.MultiHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The Lottie network cache names, folder and temp file.
@RunWith(RobolectricTestRunner.class)
public class LottieCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void writesTheDownloadIntoTheTempCacheFile() throws Exception {
        File dir = new File(context.getCacheDir(), "lottie_network_cache");
        // A plain file is created at the folder's path first, so the write must still succeed and
        // put its file inside a real folder of the same name.
        assertTrue(dir.createNewFile()); // a plain file in the way is replaced by the folder
        boolean[] closed = {false};
        // The overridden close only records that it ran, so the last assertion can check that the
        // writer closes the stream it was given.
        ByteArrayInputStream in = new ByteArrayInputStream("{\"v\":1}".getBytes()) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        File file = new MultiHelper(0, new m0.ContextHolder(context)).writeTempCacheFile("https://a.b/c.json", in, ExportFormat.JSON);
        // Cleaning drops the colon, slashes and dots of the URL, which leaves httpsabcjson between
        // the prefix and the temp suffix.
        assertEquals(new File(dir, "lottie_cache_httpsabcjson.temp.json"), file);
        assertEquals("{\"v\":1}", new String(Files.readAllBytes(file.toPath())));
        assertTrue(closed[0]);
    }

    @Test
    public void namesAreCleanedAndLongOnesHashed() throws Exception {
        // The slash and question mark are removed, while the underscore and digit stay.
        assertEquals("lottie_cache_ab_1.zip", MultiHelper.cacheFileName("a/b_1?", ExportFormat.ZIP, false));
        // ".temp.json" leaves 232 characters for the name.
        String fits = "x".repeat(232);
        // The prefix lottie_cache_ is 13 characters, so 13 + 232 + 10 = 255 characters in all,
        // which is still kept readable.
        assertEquals("lottie_cache_" + fits + ".temp.json", MultiHelper.cacheFileName(fits, ExportFormat.JSON, true));
        String tooLong = fits + "y";
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(tooLong.getBytes())));
        // One more character makes 256, so the name becomes the 32 hex digits of the MD5 of the
        // cleaned text. The leading dash is cleaned off first, which is why the expected digest is
        // of tooLong alone.
        assertEquals("lottie_cache_" + md5 + ".temp.json", MultiHelper.cacheFileName("-" + tooLong, ExportFormat.JSON, true));
        // Without temp the suffix is only .json, so 13 + 233 + 5 = 251 characters stay within the
        // limit and nothing is hashed.
        assertEquals("lottie_cache_" + tooLong + ".json", MultiHelper.cacheFileName(tooLong, ExportFormat.JSON, false));
    }
}
