package app.curriculum;

// Extracts a platform detail from a Context; o5.LibraryVersionExtractor says which one through its c field.
public interface ContextDetail {
}
