// Stand-in for a gRPC marker interface (no methods).
package util;

public interface ServiceMarker {
}
