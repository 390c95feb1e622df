// Stand-in for Glide's ModelLoader: a(model) says whether it handles the model, b builds its LoadData.
package o2;

public interface ModelLoader extends models.Loader {
    boolean a(Object model);

    LoadData b(Object model, int width, int height, i2.Options options);
}
