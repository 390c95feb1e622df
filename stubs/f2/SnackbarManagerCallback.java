// Stand-in for material's SnackbarManager.Callback: show and dismiss a bar.
package f2;

public interface SnackbarManagerCallback {
    void show();

    void dismiss(int event);
}
