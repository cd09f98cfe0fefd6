/*
 * A Disposable that cancels a task posted to a HandlerScheduler's handler.
 */
package ui.disposable;

import async.Disposable;

public final class CallbackDisposable implements Disposable {
    public final HandlerScheduler owner;

    public final Runnable task;

    public CallbackDisposable(HandlerScheduler owner, kotlinx.coroutines.selects.b_2 task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void dispose() {
        // Removes pending postings only; a task already running finishes.
        owner.handler.removeCallbacks(task);
    }
}
