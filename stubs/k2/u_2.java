// Stand-in for Glide's EngineJob: the executors, listeners and pool it is built with.
package k2;

public class u_2 {
    public final n2.d_2[] executors;
    public final v_2 jobListener;
    public final x_2 resourceListener;
    public final i0.d_2 pool;

    public u_2(n2.d_2 diskCache, n2.d_2 source, n2.d_2 sourceUnlimited, n2.d_2 animation, v_2 jobListener, x_2 resourceListener, i0.d_2 pool) {
        executors = new n2.d_2[]{diskCache, source, sourceUnlimited, animation};
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
