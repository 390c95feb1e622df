// Stand-in for Glide's EngineJobListener (a type only).
package k2;

public interface EngineJobListener {
}
