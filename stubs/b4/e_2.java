// Stand-in for Play Services Tasks' OnFailureListener.
package b4;

public interface e_2 {
    void d(Exception exception);
}
