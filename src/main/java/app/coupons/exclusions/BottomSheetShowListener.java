/*
 * Dialog show listener that adjusts a Material bottom sheet once it appears, working on the
 * dialog's design_bottom_sheet container. Variant 0 clears that container's background to
 * transparent. Any other variant expands the sheet and makes it fit its content. Both branches do
 * nothing when the container is not found.
 */
package app.coupons.exclusions;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixdabex.honeyandroid.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    // Selects which of the merged listener bodies runs
    public final int variant;
    public final View.OnCreateContextMenuListener owner;

    public BottomSheetShowListener(View.OnCreateContextMenuListener listener, int i) {
        this.variant = i;
        this.owner = listener;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (variant) {
            case 0: {
                // Variant 0 uses the dialog handed to onShow, so that dialog must be a
                // BottomSheetDialog or the cast throws.
                View findViewById = ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
                if (findViewById != null) {
                    findViewById.setBackgroundColor(0);
                }
                return;
            }
            default: {
                // This branch ignores the shown dialog and looks the sheet up through the owner
                // given to the constructor, so owner must be a BottomSheetDialog or the cast
                // throws.
                BottomSheetDialog dialog = (BottomSheetDialog) owner;
                View view = dialog.findViewById(R.id.design_bottom_sheet);
                FrameLayout bottomSheet;
                // BottomSheetBehavior.from needs the sheet view itself; a view that is not a
                // FrameLayout is treated like a missing one.
                if (view instanceof FrameLayout) {
                    bottomSheet = (FrameLayout) view;
                } else {
                    bottomSheet = null;
                }
                if (bottomSheet != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    // 3: expanded
                    behavior.setState(3);
                    behavior.setFitToContents(true);
                }
                return;
            }
        }
    }

}
