// Stand-in for Firestore's DocumentViewChange: one change type paired with the document it applies to.
package change;

import document.Document;

public final class DocumentChange {
    public final ChangeType type;
    public final Document document;

    public DocumentChange(ChangeType type, Document document) {
        this.type = type;
        this.document = document;
    }
}
