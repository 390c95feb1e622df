/*
 * Robolectric tests of the image-loading plumbing. They cover a MultiModelLoaderFactory registry
 * with URL, data-URL and Uri loaders, asset and MediaStore loaders built from it, the timeout URL
 * loader and its model cache, the stream encoder, three object pools and data-URL decoding.
 * DispatchHolder, MultiHelper and AppHelper each take an int that selects their role. load() runs
 * a fetcher and returns what its callback got, so each test can check the data or exception a
 * LoadData yields.
 */
package tests.glide;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import app.curriculum.AppHelper;
import app.loader.FileLoaderFactory;
import app.loader.TimeoutUrlLoader;
import app.network.MultiHelper;
import app.ui.DispatchHolder;

import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.HashSet;

import o2.MultiModelLoaderFactory;
import o2.GlideUrl;
import o2.LoadData;
import o2.ModelLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

// The model loaders, the stream encoder, the pools and the data-URL decoder.
@RunWith(RobolectricTestRunner.class)
public class GlideLoadingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the data or the exception the callback received. It depends on the fetcher calling
     * back before loadData returns; otherwise it returns null.
     */
    private static Object load(LoadData data) {
        Object[] out = new Object[1];
        data.fetcher.loadData(new DataFetcher.Callback() {
            public void onDataReady(Object d) { out[0] = d; }
            public void onLoadFailed(Exception e) { out[0] = e; }
        });
        return out[0];
    }

    @Test
    public void registryBuildsTheLoaders() throws Exception {
        // Each append ties a model class and data class to a factory, and build() later picks the
        // factory for that pair.
        MultiModelLoaderFactory registry = new MultiModelLoaderFactory()
                .append(GlideUrl.class, InputStream.class, new DispatchHolder(19))
                .append(String.class, InputStream.class, new MultiHelper(20))
                .append(Uri.class, InputStream.class, new MultiHelper(0, context.getContentResolver()));
        ModelLoader urls = registry.build(GlideUrl.class, InputStream.class);
        // GlideUrl to InputStream resolves to the TimeoutUrlLoader that DispatchHolder kind 19
        // supplies.
        assertTrue(urls instanceof TimeoutUrlLoader);
        ModelLoader dataUrls = registry.build(String.class, InputStream.class);
        // The String loader takes only data: URLs, not http(s) ones.
        assertTrue(dataUrls.handles("data:image/png;base64,AAEC"));
        assertFalse(dataUrls.handles("https://example.com/a.png"));
        InputStream in = (InputStream) load(dataUrls.buildLoadData("data:image/png;base64,AAEC", 0, 0, new i2.Options()));
        // The base64 payload decodes to the bytes 0, 1, 2.
        assertArrayEquals(new byte[]{0, 1, 2}, in.readAllBytes());
        // App assets load as streams through AppHelper's fetcher factory.
        ModelLoader assets = new AppHelper(19, context.getAssets()).build(registry);
        Uri tsv = Uri.parse("file:///android_asset/mydata.tsv");
        assertTrue(assets.handles(tsv));
        assertEquals("BOOKS", new String(((InputStream) load(assets.buildLoadData(tsv, 0, 0, new i2.Options()))).readNBytes(5)));

        // MediaStore Uris go through the registry's Uri loader on this SDK.
        ModelLoader media = new FileLoaderFactory(context, 1).build(registry);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        assertTrue(media.handles(uri));
        // A content Uri from another authority is refused.
        assertFalse(media.handles(Uri.parse("content://other/7")));
        // The stream registered on the shadow resolver is what the Uri loader opens, so the first
        // byte fetched is 9.
        shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{9}));
        LoadData data = media.buildLoadData(uri, 10, 10, new i2.Options());
        // The cache key wraps the Uri alone; the requested 10x10 size is not part of it.
        assertEquals(new z2.ObjectKey(uri), data.key);
        assertEquals(InputStream.class, data.fetcher.getDataClass());
        assertEquals(9, ((InputStream) load(data)).read());
        // A file's descriptor loads, and the fetcher's cleanup closes it.
        DataFetcher fd = new AppHelper(0, context.getContentResolver()).build(Uri.fromFile(File.createTempFile("fd-", ".pdf")));
        assertTrue(load(new LoadData(uri, fd)) instanceof android.os.ParcelFileDescriptor);
        fd.cleanup();
    }

    @Test
    public void equalUrlsShareTheFirstInstanceAndTimeoutComesFromOptions() {
        // DispatchHolder kind 19 builds a TimeoutUrlLoader that has a model cache.
        TimeoutUrlLoader loader = (TimeoutUrlLoader) new DispatchHolder(19).build(new MultiModelLoaderFactory());
        GlideUrl first = new GlideUrl("https://example.com/a.jpg");
        assertSame(first, loader.buildLoadData(first, 0, 0, new i2.Options()).key);
        LoadData again = loader.buildLoadData(new GlideUrl("https://example.com/a.jpg"), 0, 0, new i2.Options());
        // An equal but distinct GlideUrl maps back to the first instance cached, which becomes the
        // key.
        assertSame(first, again.key);
        // Without a TIMEOUT option, the fetcher gets 2500.
        assertEquals(2500, ((HttpUrlFetcher) again.fetcher).timeout);
        // The option overrides the timeout for this load only, here 700.
        LoadData custom = loader.buildLoadData(first, 0, 0, new i2.Options().set(TimeoutUrlLoader.TIMEOUT, 700));
        assertEquals(700, ((HttpUrlFetcher) custom.fetcher).timeout);
        // Without a model cache every model stays itself.
        GlideUrl other = new GlideUrl("https://example.com/a.jpg");
        assertSame(other, new TimeoutUrlLoader(null).buildLoadData(other, 0, 0, new i2.Options()).key);
    }

    @Test
    public void encoderCopiesWithAPooledBufferAndFailsCleanly() throws IOException {
        // The encoder borrows its copy buffer from an array pool of 1 << 20 = 1048576 bytes.
        MultiHelper encoder = new MultiHelper(0, new l2.LruArrayPool(1 << 20));
        File file = new File(context.getCacheDir(), "enc.bin");
        // On success, the stream's bytes are written to the file and encode returns true.
        assertTrue(encoder.encode(new ByteArrayInputStream(new byte[]{1, 2, 3}), file, new i2.Options()));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(file.toPath()));
        // A missing parent directory makes opening the file fail, and encode returns false instead
        // of throwing.
        File noDir = new File(context.getCacheDir(), "missing/enc.bin");
        assertFalse(encoder.encode(new ByteArrayInputStream(new byte[]{1}), noDir, new i2.Options()));
        InputStream broken = new InputStream() {
            public int read() throws IOException { throw new IOException("gone"); }
        };
        // A read failure also makes encode return false.
        assertFalse(encoder.encode(broken, file, new i2.Options()));
    }

    @Test
    public void poolsKeepAtMostTenAndReleaseClears() {
        // DispatchHolder kind 0 is a pool that keeps up to ten released objects.
        DispatchHolder locks = new DispatchHolder(0);
        HashSet<pool.PooledObject> released = new HashSet<>();
        // Twelve objects are released, so two are dropped. Ten acquires return released objects,
        // and the eleventh gives a new one.
        for (int i = 0; i < 12; i++) {
            pool.PooledObject o = new pool.PooledObject();
            released.add(o);
            locks.release(o);
        }
        for (int i = 0; i < 10; i++) {
            assertTrue(released.contains(locks.acquire()));
        }
        assertFalse(released.contains(locks.acquire()));

        // AppHelper kind 24 pools parsers in an ArrayDeque. release() clears rawData and header
        // before queuing the parser.
        AppHelper parsers = new AppHelper(24);
        h2.GifHeaderParser parser = new h2.GifHeaderParser();
        parser.rawData = java.nio.ByteBuffer.allocate(1);
        parser.header = new Object();
        parsers.release(parser);
        assertNull(parser.rawData);
        assertNull(parser.header);
        assertSame(parser, ((ArrayDeque) parsers.target).peek());

        // MultiHelper kind 0 creates a new SHA-256 digest container on each create() call.
        MultiHelper digests = new MultiHelper(0);
        m2.PoolableDigestContainer digest = (m2.PoolableDigestContainer) digests.create();
        assertEquals("SHA-256", digest.messageDigest.getAlgorithm());
        assertNotSame(digest, digests.create());
    }

    @Test
    public void decodeDataUrlRejectsThreeKinds() {
        // Each input fails a different check: a missing data: prefix, a missing comma, and a
        // missing ;base64 before the comma.
        String[][] cases = {
                {"text/plain,abc", "Not a valid image data URL."},
                {"data:image/png;base64AAAA", "Missing comma in data URL."},
                {"data:image/png,AAAA", "Not a base64 image data URL."}};
        for (String[] c : cases) {
            try {
                AppHelper.decodeDataUrl(c[0]);
                // fail() is reached only if decodeDataUrl accepts the input.
                fail(c[0]);
            } catch (IllegalArgumentException e) {
                assertEquals(c[1], e.getMessage());
            }
        }
    }
}
