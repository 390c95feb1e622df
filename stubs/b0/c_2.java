// Stand-in for the holder of DecodeJob's pieces: c the disk-cache provider, d the pool.
package b0;

public class c_2 {
    public final Object c;
    public final Object d;

    public c_2(Object c, Object d) {
        this.c = c;
        this.d = d;
    }
}
