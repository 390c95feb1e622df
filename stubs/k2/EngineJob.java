// Stand-in for Glide's EngineJob, built from its executors, listeners and pool (a type to construct).
package k2;

public class EngineJob {
    public EngineJob(n2.GlideExecutor diskCache, n2.GlideExecutor source, n2.GlideExecutor sourceUnlimited, n2.GlideExecutor animation, EngineJobListener jobListener, ResourceListener resourceListener, i0.Pool pool) {
    }
}
