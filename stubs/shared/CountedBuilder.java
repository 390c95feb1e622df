// Stand-in for the builder of a gRPC value that reports a count.
package shared;

public interface CountedBuilder {
    int count();
}
