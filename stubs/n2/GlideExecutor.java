// Stand-in for Glide's GlideExecutor (a type only).
package n2;

public interface GlideExecutor {
}
