// Stand-in for Glide's ModelLoader under its readable name; o2.ModelLoader carries the methods.
package models;

public interface Loader {
}
