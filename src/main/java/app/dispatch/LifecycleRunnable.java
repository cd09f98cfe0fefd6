/*
 * Runs a lifecycle call on owner's target later, as a Runnable. Kind 0 calls onStart and every
 * other kind calls onStop, each after passing owner to NullChecks.checkParameter.
 */
package app.dispatch;

import app.support.NullChecks;

public final class LifecycleRunnable implements Runnable {
    public final int kind;
    public final DispatchOwner owner;

    public LifecycleRunnable(DispatchOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                NullChecks.checkParameter(owner, "this$0");
                owner.target.onStart();
                break;
            default:
                NullChecks.checkParameter(owner, "this$0");
                owner.target.onStop();
                break;
        }
    }
}
