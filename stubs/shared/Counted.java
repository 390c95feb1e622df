// Stand-in for a gRPC value that reports a count.
package shared;

public interface Counted {
    int count();
}
