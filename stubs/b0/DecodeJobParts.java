// Stand-in for the holder of DecodeJob's pieces: c the disk-cache provider, d the pool.
package b0;

public class DecodeJobParts {
    public final Object c;
    public final Object d;

    public DecodeJobParts(Object c, Object d) {
        this.c = c;
        this.d = d;
    }
}
