/*
 * Bottom-sheet behavior that starts draggable, hideable and sized to its content, and can be
 * switched once into a collapsed, swipe-ready mode.
 */
package com.ixdabex.sharedui.components.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import com.google.android.material.bottomsheet.BottomSheetBehavior

@Keep
internal class HoneyUiBottomSheetBehavior<V : View> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : BottomSheetBehavior<V>(context, attrs) {

    init {
        isDraggable = true
        isFitToContents = true
        isHideable = true
    }

    /**
     * Works only once. While isFitToContents is true, it sets the peek height to
     * view.measuredHeight, collapses and returns true. Because it clears isFitToContents, later
     * calls return false. The view must be measured first.
     */
    fun readyToSwipe(view: View):Boolean {
        return when(isFitToContents) {
            true -> {
                isFitToContents = false
                skipCollapsed = true
                peekHeight = view.measuredHeight
                this.state = STATE_COLLAPSED
                true
            }
            false -> {
                false
            }
        }

    }
}
