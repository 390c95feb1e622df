// Stand-in for Guava's AbstractFuture.Failure: the stored outcome of a future that failed.
package concurrent;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
