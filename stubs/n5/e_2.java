// Stand-in for Firebase's ComponentFactory: creates a component from the container.
package n5;

import androidx.appcompat.widget.s4_2;

public interface e_2 {
    Object f(s4_2 container);
}
