// Stand-in for appcompat's ActionMenuView.OnMenuItemClickListener (no method the app calls).
package androidx.appcompat.widget;

public interface OnMenuItemClickListener {
}
