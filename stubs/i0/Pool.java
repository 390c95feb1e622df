// Stand-in for androidx.core's Pools.Pool (a type only).
package i0;

public interface Pool {
}
