package futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A {@link Future} to which a listener can be handed together with the {@link Executor} to run it on.
 */
public interface ListenableFuture <V> extends Future<V> {

    /**
     * Registers listener to be run on the given executor.
     */
    void execute(Runnable listener, Executor executor);
}
