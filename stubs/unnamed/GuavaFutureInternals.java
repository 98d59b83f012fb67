// Stand-in for Guava future internals that AggregateFutureState, ErrorRecoveryFunction and ListeningExecutorService name (not the real library): only what those files use.
package unnamed;

interface ListenableFuture<V> {}
interface FutureTransform { ListenableFuture apply(Object input); }
interface ResultSink { void setFailure(Throwable t); }

class FutureBase {
    abstract static class Internal<V> {}
}

class FutureUtil {
    static <V> ListenableFuture<V> immediateValue(V value) { throw new UnsupportedOperationException(); }
}
