// Stand-in for Firebase's FirebaseCommonRegistrar: cleans a name for use as a library-version value.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    public static String safeValue(String name) {
        return name.replace(' ', '_').replace('/', '_');
    }
}
