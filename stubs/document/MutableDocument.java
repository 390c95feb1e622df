// Stand-in for Firestore's MutableDocument: a document identified by its key.
package document;

public final class MutableDocument implements Document {
    public final DocumentKey key;

    public MutableDocument(DocumentKey key) {
        this.key = key;
    }
}
