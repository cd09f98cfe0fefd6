/*
 * Dialog button handler for a store directory item view: it reads the item's card state from the
 * view binding and, if one is bound, calls its follow-update listener with the store, its position
 * and false.
 */
package app.ralmeto;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class FilterDialogClickListener implements DialogInterface.OnClickListener {
    public final StoreDirectoryItemView owner;

    public FilterDialogClickListener(StoreDirectoryItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        StoreDirectoryItemView this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        StoreDirectoryItem viewModel = this$0.getBinding()
                                             .cardState;
        // Without bound card state, the click does nothing here.
        if (viewModel != null) {
            Integer num = viewModel.getPosition();
            Boolean bool = Boolean.FALSE;
            viewModel.getFollowUpdateListener().invoke(viewModel.getStore(), num, bool);
        }
    }
}
