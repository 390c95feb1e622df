/*
 * Builds components for a container in one of two ways chosen by kind. Kind 0 reads one app or
 * device detail from the container's Context and wraps it, named traceName, in a LibraryVersion.
 * Any other kind runs the wrapped component's factory inside a trace section of that name.
 */
package app.curriculum;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.ComponentHolder;

import com.google.firebase.FirebaseCommonRegistrar;

import app.curriculum.LibraryVersion;
import app.curriculum.ContextDetail;

import o5.LibraryVersionExtractor;

public final class ComponentProvider implements n5.ComponentFactory {
    public final int kind;
    public final String traceName;
    public final Object source;

    public ComponentProvider(int kind, Object source, String traceName) {
        this.kind = kind;
        this.traceName = traceName;
        this.source = source;
    }

    @Override
    public final Object create(ComponentHolder container) {
        String value;
        switch (kind) {
            case 0:
                // Reports a platform detail under the given name.
                ContextDetail extractor = (ContextDetail) source;
                Context context = (Context) container.get(Context.class);
                // Detail 4 is target SDK, 5 min SDK, 6 device form factor, and any other value the
                // installer package; a missing value becomes the empty string.
                switch (((LibraryVersionExtractor) extractor).detail) {
                    case 4:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        value = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    case 5:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // minSdkVersion is read only on API 24 and later.
                        value = (applicationInfo2 == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo2.minSdkVersion);
                        break;
                    case 6:
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Television is checked first, then watch, automotive and embedded, each
                        // only from the API level that defines its feature.
                        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEVISION)) {
                            if (sdkInt >= 20 && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH)) {
                                value = "watch";
                                break;
                            } else if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
                                value = "auto";
                                break;
                            } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_EMBEDDED)) {
                                value = "embedded";
                                break;
                            } else {
                                value = "";
                                break;
                            }
                        } else {
                            value = "tv";
                            break;
                        }
                    default:
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        // A null installer, as for a sideloaded app, gives the empty string.
                        value = installerPackageName != null ? FirebaseCommonRegistrar.safeValue(installerPackageName) : "";
                        break;
                }
                return new LibraryVersion(traceName, value);
            default:
                // Runs the wrapped factory inside a trace section.
                n5.Component component = (n5.Component) source;
                try {
                    // endSection runs in finally, so the section closes even when the factory
                    // throws.
                    Trace.beginSection(traceName);
                    return component.factory.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
