package futures;

/**
 * A future that is created already failed with the given throwable.
 */
public final class FailedFuture<V> extends CheckoutState.FutureState<V> {

    public FailedFuture(Throwable t) {
        // Completes at construction with the given throwable as the failure.
        setException(t);
    }
}
