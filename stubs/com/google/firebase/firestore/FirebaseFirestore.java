// Stand-in for Firestore: collections come from the JSON file named by the property "firestore.json".
package com.google.firebase.firestore;

import android.content.Context;

import core.DefaultApp;

public class FirebaseFirestore {
    /** {"NAME": [{field: value, ...}, ...]}; without the property every get fails, as offline. */
    public static final String DATA_PROPERTY = "firestore.json";
    public final Context context;

    private FirebaseFirestore(Context context) {
        this.context = context;
    }

    public static FirebaseFirestore newInstance(Context context, DefaultApp app, Object auth, Object appCheck, Object metadata) {
        return new FirebaseFirestore(context);
    }

    /** The client, ready for queries. */
    public FirebaseFirestore ensureClientConfigured() {
        return this;
    }

    /** The collection with this name. */
    public CollectionReference collection(String name) {
        return new CollectionReference(name);
    }
}
