// Stand-in for Glide's EngineJob, built from its executors, listeners and pool (a type to construct).
package k2;

public class u_2 {
    public u_2(n2.d_2 diskCache, n2.d_2 source, n2.d_2 sourceUnlimited, n2.d_2 animation, v_2 jobListener, x_2 resourceListener, i0.Pool pool) {
    }
}
