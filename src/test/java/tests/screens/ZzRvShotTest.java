package tests.screens;

import android.content.Intent;
import android.graphics.*;
import android.view.*;
import com.BribeRio.curriculaofiraq.R;
import com.BribeRio.curriculaofiraq.UI.*;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzRvShotTest extends ScreensBase {
    static void shot(View v, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/rv-" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }

    @Test
    public void shots() throws Exception {
        for (int night : new int[]{1, 2}) {
            ui.ThemeHelper.mode = night;
            prefs("Books_of_Iraq").edit().putInt("isNightOn", night).putString("class", "الاول الابتدائي").putString("bookName", "x").commit();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class).putExtra("study_class", "c")
                .putExtra("file_link", "https://example.com/a.pdf").putExtra("file_link_telegram", "https://t.me/x")
                .putExtra("file_details", "كتاب: القراءة\n\nحجم الكتاب: 2 MB");
            DownloadActivity d = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
            d.findViewById(R.id.fab_Download).performClick();
            d.updateProgress(512, 2048);
            idle(10);
            shot(d.getWindow().getDecorView(), "dl" + night);
            CategoryActivity c = Robolectric.buildActivity(CategoryActivity.class).setup().get();
            idle(500);
            shot(c.getWindow().getDecorView(), "cat" + night);
        }
    }
}
