package app.clicks2;

/**
 * The callback must also be a ProgressCallback, or run throws ClassCastException.
 */
public final class DelayedAction implements java.lang.Runnable {

    public final AuthAction.Callback action;

    // The progress values are accepted but not kept
    public DelayedAction(AuthAction.Callback callback, long current, long total) {
        super();
        this.action = callback;
    }

    @Override
    public final void run() {
        ((AuthAction.ProgressCallback) this.action).onProgress();
    }
}
