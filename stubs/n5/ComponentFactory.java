// Stand-in for Firebase's ComponentFactory: creates a component from the container.
package n5;

import androidx.appcompat.widget.ComponentHolder;

public interface ComponentFactory {
    Object create(ComponentHolder container);
}
