// Stand-in for Firebase's Component: a registered component and its factory.
package n5;

public final class b_2 {
    public final e_2 f;

    public b_2(e_2 factory) {
        this.f = factory;
    }
}
