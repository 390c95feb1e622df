// Stand-in for Glide's ModelLoader: a(model) says whether it handles the model, b builds its LoadData.
package o2;

public interface x_2 extends models.Loader {
    boolean a(Object model);

    w_2 b(Object model, int width, int height, i2.Options options);
}
