// Stand-in for Firebase's ComponentFactory: creates a component from the container.
package n5;

import androidx.appcompat.widget.s4_2;

public interface ComponentFactory {
    Object create(s4_2 container);
}
