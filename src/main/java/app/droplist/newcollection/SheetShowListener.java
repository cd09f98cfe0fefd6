/*
 * Expands or restyles the bottom sheet of a dialog as it appears. Kinds 0 to 2 cast the stored
 * listener to a BottomSheetDialog, find its design_bottom_sheet view and expand it to fit its
 * content. Every other kind treats the listener as a WelcomeBottomSheet and only clears the
 * sheet's background.
 */
package app.droplist.newcollection;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;


import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixdabex.honeyandroid.R;



import kotlin.jvm.internal.Intrinsics;

import iab.welcome.WelcomeBottomSheet;

/**
 * Adjusts the bottom sheet of a dialog once it is shown; {@link #kind} selects which sheet is handled.
 */
public final class SheetShowListener implements DialogInterface.OnShowListener {
    /**
     * Kinds 0 and 1 tolerate a sheet view that is not a FrameLayout, kind 2 also skips the
     * collapsed state, and any other value handles the welcome sheet.
     */
    public final int kind;
    /**
     * Typed as View.OnCreateContextMenuListener so one field can hold either a dialog or a
     * fragment; it is cast per kind and must match it.
     */
    public final View.OnCreateContextMenuListener listener;

    public SheetShowListener(View.OnCreateContextMenuListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        FrameLayout frameLayout = null;
        View.OnCreateContextMenuListener listener = this.listener;
        switch (this.kind) {
            case 0: {
                BottomSheetDialog dialog = (BottomSheetDialog) listener;
                View findViewById = dialog.findViewById(R.id.design_bottom_sheet);
                // A missing view, or one that is not a FrameLayout, leaves frameLayout null and
                // the sheet untouched.
                if (findViewById instanceof FrameLayout) {
                    frameLayout = (FrameLayout) findViewById;
                }
                if (frameLayout != null) {
                    BottomSheetBehavior<FrameLayout> from = BottomSheetBehavior.from(frameLayout);
                    Intrinsics.checkNotNullExpressionValue(from, "from(it)");
                    // 3 is BottomSheetBehavior.STATE_EXPANDED; with fit-to-contents the expanded
                    // height follows the content.
                    from.setState(3);
                    from.setFitToContents(true);
                }
                return;
            }
            case 1: {
                BottomSheetDialog dialog = (BottomSheetDialog) listener;
                View findViewById = dialog.findViewById(R.id.design_bottom_sheet);
                if (findViewById instanceof FrameLayout) {
                    frameLayout = (FrameLayout) findViewById;
                }
                if (frameLayout != null) {
                    BottomSheetBehavior<FrameLayout> from = BottomSheetBehavior.from(frameLayout);
                    Intrinsics.checkNotNullExpressionValue(from, "from(bottomSheet)");
                    from.setState(3);
                    from.setFitToContents(true);
                }
                return;
            }
            case 2: {
                BottomSheetDialog dialog = (BottomSheetDialog) listener;
                // This kind casts without an instanceof check, so a sheet view of another type
                // throws ClassCastException; only null is skipped.
                FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior<FrameLayout> from = BottomSheetBehavior.from(bottomSheet);
                    Intrinsics.checkNotNullExpressionValue(from, "from(bottomSheet)");
                    from.setState(3);
                    // With collapse skipped, dragging the sheet down hides it instead of stopping
                    // at the collapsed state.
                    from.setSkipCollapsed(true);
                    from.setFitToContents(true);
                }
                return;
            }
            default: {
                WelcomeBottomSheet welcomeBottomSheet = (WelcomeBottomSheet) listener;
                Intrinsics.checkNotNullParameter(welcomeBottomSheet, "this$0");
                Intrinsics.checkNotNullExpressionValue(dialogInterface, "it");
                // Here the sheet is looked up on the dialog passed to onShow, which must be a
                // BottomSheetDialog; the stored fragment is only null-checked.
                View findViewById = ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
                if (findViewById != null) {
                    // Colour 0 is fully transparent, which clears the sheet container's own
                    // background.
                    findViewById.setBackgroundColor(0);
                }
                return;
            }
        }
    }
}
