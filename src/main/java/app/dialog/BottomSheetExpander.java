/*
 * When the dialog is shown, the listener looks up the Material bottom sheet container by its
 * design id and sets its behavior to expanded, with the collapsed state skipped and the height
 * fitted to its contents. If the container is not found, it changes nothing.
 */
package app.dialog;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixdabex.honeyandroid.R;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetExpander implements DialogInterface.OnShowListener {

    /**
     * The sheet is found through this stored dialog; the DialogInterface passed to onShow is not
     * read.
     */
    public final BottomSheetDialog sheet;

    public BottomSheetExpander(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        FrameLayout bottomSheet = (FrameLayout) sheet.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // Force expand.
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            Intrinsics.checkNotNullExpressionValue(behavior, "from(bottomSheet)");
            // The behavior is only available once the dialog is showing and its container exists,
            // which is why this runs in onShow.
            behavior.setState(3);
            // Skip the collapsed state when the sheet is dismissed.
            behavior.setSkipCollapsed(true);
            // Size the expanded sheet to its content.
            behavior.setFitToContents(true);
        }
    }
}
