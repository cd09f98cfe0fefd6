/*
 * Forwards double taps and confirmed single taps from a GestureDetector to optional callbacks.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent

/** [GestureDetector.SimpleOnGestureListener] implementation for various tap callbacks. */
class GestureTapListener(
    private val singleTap: ((event: MotionEvent) -> Boolean)?,
    private val doubleTap: ((event: MotionEvent) -> Boolean)?
) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(event: MotionEvent): Boolean {
        // A missing callback makes this false, so the tap is left unconsumed.
        return doubleTap?.invoke(event) == true
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        return singleTap?.invoke(event) == true
    }
}
