// Stand-in for Firestore's Document interface: a document read from a collection.
package document;

public interface Document {
}
