// Stand-in for Firebase's FirebaseApp: the default app, made at start by DefaultAppInitProvider.
package core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import store.StoreRegistry;

public class DefaultApp {
    private static DefaultApp instance;
    public final Context context;
    public final Map<Class<?>, Object> components = new HashMap<>();

    private DefaultApp(Context context) {
        this.context = context;
        components.put(StoreRegistry.class, new StoreRegistry(context, this));
    }

    public static synchronized DefaultApp initialize(Context context) {
        instance = new DefaultApp(context.getApplicationContext());
        return instance;
    }

    public static synchronized DefaultApp instance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    /** An app replaced by a newer initialisation is no longer usable. */
    public void checkActive() {
        if (instance != this) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
