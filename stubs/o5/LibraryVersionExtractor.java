// Stand-in for Firebase's LibraryVersionComponent extractor: c picks which platform detail to report.
package o5;

public final class LibraryVersionExtractor implements app.curriculum.ContextDetail {
    public final int c;

    public LibraryVersionExtractor(int c) {
        this.c = c;
    }
}
