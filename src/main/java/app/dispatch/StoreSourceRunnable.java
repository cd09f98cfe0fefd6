/*
 * Reports a store item and the carousel source it came from to owner's target, as a Runnable. Both
 * branches pass owner, store and source to NullChecks.checkParameter, then forward the same store
 * and source pair.
 */
package app.dispatch;

import app.support.NullChecks;

import app.callbacks.CarouselType;

import cashback.model.CashBackStoreItem;

public final class StoreSourceRunnable implements Runnable {
    public final int kind;
    public final DispatchOwner owner;
    public final CarouselType source;
    public final CashBackStoreItem store;

    public StoreSourceRunnable(DispatchOwner owner, CashBackStoreItem store, CarouselType source, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.store = store;
        this.source = source;
    }

    @Override
    public final void run() {
        // Only 0 is singled out, so kinds 1, 2 or -1 all report onStoreDisplayed; kind 0 reports
        // onStoreSelected.
        switch (kind) {
            case 0:
                NullChecks.checkParameter(owner, "this$0");
                NullChecks.checkParameter(store, "$store");
                NullChecks.checkParameter(source, "$source");
                owner.target.onStoreSelected(store, source);
                break;
            default:
                NullChecks.checkParameter(owner, "this$0");
                NullChecks.checkParameter(store, "$store");
                NullChecks.checkParameter(source, "$source");
                owner.target.onStoreDisplayed(store, source);
                break;
        }
    }
}
