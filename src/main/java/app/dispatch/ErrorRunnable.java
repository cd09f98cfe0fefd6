/*
 * Runs a stored throwable through owner's target later, as a Runnable. Kind 0 calls onError and
 * every other kind calls onFailure, each after passing owner to NullChecks.checkParameter.
 */
package app.dispatch;

import app.support.NullChecks;

public final class ErrorRunnable implements Runnable {
    public final int kind;
    public final DispatchOwner owner;
    public final Throwable error;

    public ErrorRunnable(DispatchOwner owner, Throwable error, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                NullChecks.checkParameter(owner, "this$0");
                owner.target.onError(error);
                break;
            default:
                NullChecks.checkParameter(owner, "this$0");
                owner.target.onFailure(error);
                break;
        }
    }
}
