// Stand-in for a material snackbar interface with no method the app calls.
package f2;

public interface l_2 {
}
