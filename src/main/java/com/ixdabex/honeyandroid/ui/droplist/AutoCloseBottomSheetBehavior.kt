/*
 * Bottom-sheet behavior that hides an expanded sheet when a press lands outside the sheet's
 * bounds. It never intercepts touches itself, and it never calls the base class's interception.
 */
package com.ixdabex.honeyandroid.ui.droplist

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AutoCloseBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet) : BottomSheetBehavior<V>(context, attrs) {
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        when {
            // Moves are dropped early, so drags pass straight through to the children.
            event.action == MotionEvent.ACTION_MOVE -> return false
            event.action == MotionEvent.ACTION_DOWN && state == BottomSheetBehavior.STATE_EXPANDED -> {
                // touch outside the bottom sheet
                val rect = Rect()
                child.getHitRect(rect)
                // The hit rect is in the parent's coordinates, which are the same coordinates as
                // the event.
                if (!rect.contains(event.x.toInt(), event.y.toInt())) {
                    state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }
        // Every path returns false, so the press still reaches whatever lies under it.
        return false
    }
}
