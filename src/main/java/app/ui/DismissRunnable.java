/*
 * Runnable that dismisses the toast popup it holds, so the dismissal can be posted to a handler
 * and run after a delay.
 */
package app.ui;

import android.widget.PopupWindow;

public final class DismissRunnable implements Runnable {
    public final ToastPopup popup;

    public DismissRunnable(ToastPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        PopupWindow popupWindow = this.popup;
        popupWindow.dismiss();
    }
}
