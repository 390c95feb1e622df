/*
 * Tests ComponentProvider with kind 0 wrapping a LibraryVersionExtractor, and with kind 1 wrapping
 * a component factory. value() builds a kind-0 provider for one extractor detail, checks that the
 * name is passed through and returns the version string. The tests vary application info, the
 * installer and system features through Robolectric's package manager shadow.
 */
package tests.data;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.appcompat.widget.ComponentHolder;

import app.curriculum.ComponentProvider;
import app.curriculum.LibraryVersion;
import o5.LibraryVersionExtractor;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowTrace;

// Library-version values from the container's Context, and factories run under a trace section.
@RunWith(RobolectricTestRunner.class)
public class ComponentProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The container holds only the application Context, the one dependency these factories look
     * up.
     */
    private final ComponentHolder container = new ComponentHolder(Map.of(Context.class, context));
    private final ShadowPackageManager packages = shadowOf(context.getPackageManager());

    private String value(int detail) {
        // Kind 0 wraps the extractor's result in a LibraryVersion named by the third argument.
        LibraryVersion version = (LibraryVersion) new ComponentProvider(0, new LibraryVersionExtractor(detail), "fire-detail").create(container);
        assertEquals("fire-detail", version.name);
        return version.version;
    }

    @Test
    public void kindZeroReportsPlatformDetails() {
        // Details 4 and 5 give the target and min SDK as decimal strings. Details 6 and 7 give ""
        // while no device-type feature or installer is set.
        assertEquals(String.valueOf(context.getApplicationInfo().targetSdkVersion), value(4));
        assertEquals(String.valueOf(context.getApplicationInfo().minSdkVersion), value(5));
        assertEquals("", value(6));
        assertEquals("", value(7));
        // The expected value shows the space and the slash each turned into an underscore, while
        // the dots are kept.
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.store app/v2");
        assertEquals("com.store_app_v2", value(7));
    }

    @Test
    public void deviceTypeChecksTelevisionFirst() {
        // With only the watch feature on, detail 6 is "watch". Adding the television feature
        // switches it to "tv", so television is checked before watch.
        packages.setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", value(6));
        packages.setSystemFeature("android.hardware.type.television", true);
        assertEquals("tv", value(6));
    }

    @Test
    public void otherKindsRunTheFactoryInsideATraceSection() {
        // The array slot lets the lambda hand back the trace sections that were open while the
        // factory ran.
        Object[] during = new Object[1];
        n5.Component component = new n5.Component(c -> {
            during[0] = ShadowTrace.getCurrentSections().toString();
            return c.get(Context.class);
        });
        // Kind 1 returns the factory's result as is, here the same Context object.
        assertSame(context, new ComponentProvider(1, component, "fire-core").create(container));
        // The section named by the third argument is open during the factory call, and the stack
        // is empty again afterwards.
        assertEquals("[fire-core]", during[0]);
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }
}
