package app.curriculum;

// Extracts a platform detail from a Context; o5.LibraryVersionExtractor says which one through its detail field.
public interface ContextDetail {
}
