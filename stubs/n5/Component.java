// Stand-in for Firebase's Component: a registered component and its factory.
package n5;

public final class Component {
    public final ComponentFactory factory;

    public Component(ComponentFactory factory) {
        this.factory = factory;
    }
}
