// Stand-in for MaterialShowcaseView's IShowcaseListener.
package showcase;

public interface ShowcaseListener {
    void onDismissed(ShowcaseView view);
}
