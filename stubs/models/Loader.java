// Stand-in for Glide's ModelLoader under its readable name; o2.x_2 carries the methods.
package models;

public interface Loader {
}
