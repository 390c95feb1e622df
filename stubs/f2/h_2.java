// Stand-in for material's SnackbarManager.Callback: show and dismiss a bar.
package f2;

public interface h_2 {
    void a();

    void b(int event);
}
