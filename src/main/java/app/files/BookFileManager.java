package app.files;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import com.BribeRio.curriculaofiraq.UI.Show_PDF;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Book files live in one folder per class, named by the "bookName" setting plus ".pdf". The
 * constructor stores the context and the class folder for the static calls that follow it.
 */
public class BookFileManager {
    static Context context;
    static File folder;

    public BookFileManager(Context context, String studyClass) {
        BookFileManager.context = context;
        folder = dirFor(context, studyClass);
    }

    public static File dirFor(Context context, String studyClass) {
        return new File(context.getExternalFilesDir(null), studyClass);
    }

    static File book(File dir) {
        return new File(dir, com.bumptech.glide.AppUtils.getString(context, "bookName") + ".pdf");
    }

    public static void openBook() {
        Intent intent = new Intent(context, Show_PDF.class);
        intent.putExtra("open_type", "pdf");
        intent.putExtra("book_path", folder.getPath());
        context.startActivity(intent);
    }

    public static void openWithExternalApp() {
        Uri uri = new Uri.Builder().scheme("content").authority(context.getPackageName() + ".books")
                .appendPath(folder.getName()).appendPath(book(folder).getName()).build();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "فتح بواسطة"));
    }

    public static void saveBook() {
        File source = book(folder);
        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), source.getName());
        String message = "تم حفظ الكتاب في مجلد التنزيلات";
        try (InputStream in = new FileInputStream(source)) {
            target.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            message = "لم يتم حفظ الكتاب";
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean deleteBook(String studyClass) {
        return book(dirFor(context, studyClass)).delete();
    }

    /** Serves the book files read-only to the app that openWithExternalApp starts. */
    public static class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            File file = new File(dirFor(getContext(), uri.getPathSegments().get(0)), uri.getLastPathSegment());
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "application/pdf";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
