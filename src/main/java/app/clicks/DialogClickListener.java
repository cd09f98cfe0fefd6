/*
 * Handles a dialog button click in one of two ways, chosen by the kind given at construction. The
 * owner is cast to the type that kind expects, so a mismatched pair throws ClassCastException on
 * the first click.
 */
package app.clicks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import app.ralmeto.StoreDirectoryItem;
import app.ralmeto.StoreDirectoryItemView;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public DialogClickListener(int kind, Object container) {
        this.kind = kind;
        owner = container;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kind 0 expects a ConfirmDialogFragment owner; every other value expects a
        // StoreDirectoryItemView.
        switch (this.kind) {
            case 0:
                ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) owner;
                int requestCode = ConfirmDialogFragment.REQUEST_CODE;
                // Builds a fresh content view with createView(false) and puts it into the
                // fragment's dialog if one exists, then reruns the pending request, if any.
                View createView = confirmDialogFragment.createView(false);
                Dialog dialog2 = confirmDialogFragment.dialog;
                if(dialog2 != null) {
                    dialog2.setContentView(createView);
                }
                RequestManager.Request request = confirmDialogFragment.request;
                if(request != null) {
                    confirmDialogFragment.handleRequest(request);
                }
                break;
            default:
                StoreDirectoryItemView directoryItemView = (StoreDirectoryItemView) owner;
                int style = StoreDirectoryItemView.DEFAULT_STYLE;
                // When the binding holds no item, the click has no effect; otherwise a
                // "cancel-unfollow" interaction is tracked on that item.
                StoreDirectoryItem storeDirectoryItem = directoryItemView.getBinding().item;
                if (storeDirectoryItem != null) {
                    storeDirectoryItem.trackInteraction("cancel-unfollow");
                    break;
                }
        }

    }
}
