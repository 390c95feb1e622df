// Stand-in for Glide's MultiModelLoaderFactory: loader factories registered by model and data class.
package o2;

import java.util.ArrayList;

public class MultiModelLoaderFactory implements models.LoaderRegistry {
    private final ArrayList<Object[]> entries = new ArrayList<>();

    public MultiModelLoaderFactory append(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
        entries.add(new Object[]{modelClass, dataClass, factory});
        return this;
    }

    // The first factory registered for a model class that accepts modelClass and the data class.
    @Override
    public ModelLoader build(Class modelClass, Class dataClass) {
        for (Object[] e : entries) {
            if (((Class) e[0]).isAssignableFrom(modelClass) && e[1] == dataClass) {
                return ((ModelLoaderFactory) e[2]).build(this);
            }
        }
        return null;
    }
}
