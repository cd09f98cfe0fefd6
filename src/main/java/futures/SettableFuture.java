package futures;

/**
 * A future whose value or failure can be set from outside.
 */
public final class SettableFuture<V> extends CheckoutState.FutureState<V> {

    @Override
    public final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    /**
     * Stores the value (null as {@link CheckoutState#NULL}) and completes the future, unless a
     * result has already been set.
     *
     * @param value the value to be used as the result
     *
     * @return {@code true} if the value was accepted
     */
    public final boolean set(V value) {
        Object valueToSet = value == null ? CheckoutState.NULL : value;
        // A null value slot means no result yet, which is why null is stored as NULL; only the
        // first successful swap completes the future.
        if (CheckoutState.helper.compareAndSetValue(this, null, valueToSet)) {
            CheckoutState.complete(this);
            return true;
        }
        return false;
    }
}
