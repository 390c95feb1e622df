// Stand-in for Play Services Tasks' OnCanceledListener.
package b4;

public interface OnCanceledListener {
    void onCanceled();
}
