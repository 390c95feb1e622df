// Stand-in for Firebase's LibraryVersionComponent extractor: detail picks which platform detail to report.
package o5;

public final class LibraryVersionExtractor implements app.curriculum.ContextDetail {
    public final int detail;

    public LibraryVersionExtractor(int detail) {
        this.detail = detail;
    }
}
