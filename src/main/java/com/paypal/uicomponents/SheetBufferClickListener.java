/*
 * Handles clicks on the strip above a UiBottomSheet: when the sheet's canceledOnTouchOutside is
 * true, it calls the action listener's onDismiss, if one is set, and then dismisses the sheet.
 */
package com.paypal.uicomponents;

import android.view.View;

public final class SheetBufferClickListener implements View.OnClickListener {
    public final UiBottomSheet sheet;

    public SheetBufferClickListener(UiBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        if (sheet.canceledOnTouchOutside) {
            if (sheet.actionListener != null) {
                sheet.actionListener.onDismiss();
            }
            sheet.dismiss();
        }
    }
}
