// Stand-in for gRPC's channel-builder side that names the default port.
package util;

public interface Versioned {
    int defaultPort();
}
