// Stand-in for Firestore's DocumentViewChange.Type: the kinds of change to one document in a view.
package change;

public enum ChangeType {
    REMOVED, ADDED, MODIFIED, METADATA
}
