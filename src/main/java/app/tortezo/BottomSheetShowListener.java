package app.tortezo;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.e_2;
import com.ixdabex.honeyandroid.R;

import app.support.k_2;

/**
 * Runs as the dialog's show listener, so the sheet view is looked up only once the dialog is
 * showing.
 */
public final class BottomSheetShowListener
implements DialogInterface.OnShowListener {

  public final TorteZoDialogFragment fragment;

  public BottomSheetShowListener(TorteZoDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onShow(DialogInterface dialog) {
    int style = TorteZoDialogFragment.DEFAULT_STYLE;
    k_2.h(this.fragment, "this$0");
    k_2.g(dialog, "it");
    // Clear the sheet background so the dialog's own layout shows through
    View sheet = ((e_2) dialog).findViewById(R.id.design_bottom_sheet);
    // If the layout has no bottom-sheet view, the background is left unchanged.
    if (sheet != null) {
      sheet.setBackgroundColor(0);
    }
  }
}
