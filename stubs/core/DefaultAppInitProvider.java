// Stand-in for Firebase's FirebaseInitProvider: initialises the default app when the process starts.
package core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The default app is set up on every onCreate with no options lookup, so it never stays
 * uninitialised, as Firebase's can when options are missing.
 */
public class DefaultAppInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        DefaultApp.initialize(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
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
