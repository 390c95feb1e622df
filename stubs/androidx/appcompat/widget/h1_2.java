// Stand-in for an appcompat callback interface with no method the app calls.
package androidx.appcompat.widget;

public interface h1_2 {
}
