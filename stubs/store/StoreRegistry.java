// Stand-in for Firestore's FirestoreMultiDbComponent: one Firestore per database name; no auth providers here.
package store;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import core.DefaultApp;

public class StoreRegistry {
    public final Map<String, Object> instances = new HashMap<>();
    public final Context context;
    public final DefaultApp app;
    public Object authProvider, appCheckProvider, metadataProvider;

    public StoreRegistry(Context context, DefaultApp app) {
        this.context = context;
        this.app = app;
    }
}
