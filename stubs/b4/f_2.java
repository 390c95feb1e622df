// Stand-in for Play Services Tasks' OnSuccessListener.
package b4;

public interface f_2 {
    void j(Object result);
}
