// Stand-in for Firebase's LibraryVersionComponent extractor: c picks which platform detail to report.
package o5;

public final class i_2 implements app.curriculum.ContextDetail {
    public final int c;

    public i_2(int c) {
        this.c = c;
    }
}
