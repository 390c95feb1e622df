// Stand-in for Glide's ModelLoader: handles(model) says whether it handles the model, buildLoadData builds its LoadData.
package o2;

public interface ModelLoader extends models.Loader {
    boolean handles(Object model);

    LoadData buildLoadData(Object model, int width, int height, i2.Options options);
}
