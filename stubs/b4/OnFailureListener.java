// Stand-in for Play Services Tasks' OnFailureListener.
package b4;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
