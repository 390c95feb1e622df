// Stand-in for Glide's EngineResource.ResourceListener (a type only).
package k2;

public interface ResourceListener {
}
