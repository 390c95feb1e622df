// Stand-in for Firestore's CollectionReference: get() reads the collection's documents from the data file.
package com.google.firebase.firestore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tasks.Task;

/**
 * get() here reads the JSON file named by the system property synchronously and gives field maps,
 * not a QuerySnapshot. An unset property fails as offline, and an absent collection gives an empty
 * list.
 */
public class CollectionReference {
    public final String name;

    public CollectionReference(String name) {
        this.name = name;
    }

    /** get(): the documents as field maps; a missing collection is empty, a missing file fails. */
    public Task<List<Map<String, Object>>> get() {
        String path = System.getProperty(FirebaseFirestore.DATA_PROPERTY);
        try {
            if (path == null) {
                throw new IOException("Failed to get documents from server. (offline)");
            }
            JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            JSONArray docs = data.optJSONArray(name);
            List<Map<String, Object>> result = new ArrayList<>();
            for (int i = 0; docs != null && i < docs.length(); i++) {
                JSONObject doc = docs.getJSONObject(i);
                Map<String, Object> fields = new HashMap<>();
                for (Iterator<String> keys = doc.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    fields.put(key, doc.get(key));
                }
                result.add(fields);
            }
            return new Task<>(result, null);
        } catch (Exception e) {
            return new Task<>(null, e);
        }
    }
}
