/*
 * Shows a TorteZoDialogFragment's bottom-sheet dialog with the standard Material sheet container
 * made transparent.
 */
package app.tortezo;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixdabex.honeyandroid.R;

public final class BottomSheetShowListener
implements DialogInterface.OnShowListener {

  public final TorteZoDialogFragment fragment;

  public BottomSheetShowListener(TorteZoDialogFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The cast assumes the dialog is a BottomSheetDialog, and any other DialogInterface throws
   * ClassCastException. If the layout has no design_bottom_sheet view, nothing changes.
   */
  @Override
  public final void onShow(DialogInterface dialog) {
    // Clear the sheet background so the dialog's own layout shows through
    View sheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
    if (sheet != null) {
      sheet.setBackgroundColor(0);
    }
  }
}
