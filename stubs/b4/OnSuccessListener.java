// Stand-in for Play Services Tasks' OnSuccessListener.
package b4;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
