// Stand-in for a gRPC value that reports a weight.
package shared;

public interface WeightedValue {
    int weight();
}
