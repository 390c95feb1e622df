// Stand-in for Play Services Tasks' OnCanceledListener.
package b4;

public interface c_2 {
    void c();
}
