/*
 * Runs the app's launch under Robolectric. It finds the launcher activity by resolving the
 * manifest's MAIN/LAUNCHER intent rather than naming a class, and starts it with sample Firestore
 * data chosen through a system property. It then advances the main looper by two seconds, prints
 * the visible texts and saves a PNG of the decor view. The property is set before the init
 * provider is created and is cleared once the image has been written.
 */
package tests;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import core.DefaultAppInitProvider;

/**
 * The start (mvn -q test -Dtest=Start): runs the manifest's launcher activity with the sample
 * Firestore data, lets the splash close, prints the texts the window shows and writes it to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // Set first, ahead of the provider and the activity, so code that runs while they are
        // created can see it.
        System.setProperty("firestore.json", "stubs/firestore-sample.json");
        // The init provider is created before the activity, matching a device, where content
        // providers start before activities.
        Robolectric.setupContentProvider(DefaultAppInitProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity returns null when no activity matches the intent, which would end the
        // test here with a NullPointerException.
        String name = app.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
        // Idling for two seconds of looper time lets delayed posts, such as the splash closing,
        // run without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        View window = activity.getWindow().getDecorView();
        printTexts(window);
        // The bitmap takes the decor view's laid-out size, so draw() covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target directory must already exist, because FileOutputStream does not create parent
        // directories.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.clearProperty("firestore.json");
    }

    /**
     * Walks the tree depth-first and prints each non-empty TextView text in tree order. A view
     * that isn't shown is skipped together with its whole subtree.
     */
    static void printTexts(View view) {
        // isShown also checks every ancestor's visibility, so a hidden parent cuts off this
        // branch.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
