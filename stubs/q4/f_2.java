// Stand-in for a material marker interface with no method the app calls.
package q4;

public interface f_2 {
}
