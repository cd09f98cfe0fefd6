/*
 * Touch listener that hands every touch event to the popup's gesture detector, so fling dismissal
 * works. It consumes each event by returning true.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ToastTouchListener implements View.OnTouchListener {
	public final ToastPopup popup;

	public ToastTouchListener(ToastPopup popup) {
		super();
		this.popup = popup;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		this.popup.touchHelper.onTouchEvent(motionEvent);
		return true;
	}
}
