/*
 * Once its dialog appears, this show listener adjusts a bottom sheet, and kind chooses the
 * adjustment. Kinds 0 and 1 take the sheet from the host dialog and open it fully expanded and
 * sized to its content, and kind 1 also makes it non-hideable and skips the collapsed state. Any
 * other kind works on the dialog handed to onShow and clears the sheet's background.
 */
package ui.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixdabex.honeyandroid.R;
import iab.howitworks.HowItWorksDialog;
import belritro.GenericConfirmationDialogFragment;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    /**
     * Declared as a context-menu listener, a type Android dialogs implement, so one field can hold
     * either a BottomSheetDialog or a HowItWorksDialog; onShow casts it by kind.
     */
    public final View.OnCreateContextMenuListener host;

    public final int kind;

    public DialogShowListener(View.OnCreateContextMenuListener listener, int i) {
        this.kind = i;
        this.host = listener;
    }

    @Override
    public final void onShow(DialogInterface i) {
        FrameLayout frameLayout = null;
        switch (kind) {
                case 0:
                {
                    BottomSheetDialog dialog = (BottomSheetDialog) host;
                    int theme = 0;
                    View location =
                            dialog.findViewById(R.id.design_bottom_sheet);
                    // The instanceof test leaves frameLayout null when the sheet view is missing
                    // or is not a FrameLayout, so nothing is changed then.
                    if (location instanceof FrameLayout) {
                        frameLayout = (FrameLayout) location;
                    }
                    if (frameLayout != null) {
                        BottomSheetBehavior<FrameLayout> from = BottomSheetBehavior.from(frameLayout);
                        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at
                        // full height instead of peeking.
                        from.setState(3);
                        from.setFitToContents(true);
                    }
                    return;
                }

                case 1:
                {
                    BottomSheetDialog dialog = (BottomSheetDialog) host;
                    int theme = GenericConfirmationDialogFragment.DEFAULT_THEME;
                    // Unlike kind 0, this relies on the generic return of findViewById, so a sheet
                    // view of another class fails the implicit cast.
                    FrameLayout location = dialog.findViewById(R.id.design_bottom_sheet);
                    if (location != null) {
                        BottomSheetBehavior<FrameLayout> from = BottomSheetBehavior.from(location);
                        from.setState(3);
                        from.setSkipCollapsed(true);
                        // A non-hideable sheet cannot be dragged down into the hidden state.
                        from.setHideable(false);
                        from.setFitToContents(true);
                    }
                    return;
                }

                default:
                {
                    // This cast only checks the host's type; the dialog passed to onShow must
                    // itself be a BottomSheetDialog.
                    HowItWorksDialog howItworks = (HowItWorksDialog) host;
                    int flags = 0;
                    // The shown dialog itself carries the bottom sheet to make transparent.
                    View location = ((BottomSheetDialog) i).findViewById(R.id.design_bottom_sheet);
                    if (location != null) {
                        // Color 0 is fully transparent, so only what the sheet's content draws is
                        // visible.
                        location.setBackgroundColor(0);
                    }
                }
        }
    }
}
