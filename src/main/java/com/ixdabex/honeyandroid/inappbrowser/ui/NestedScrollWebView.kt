/*
 * Lets a WebView take part in nested scrolling, so a parent can scroll before and after the page
 * does. On a down event, onTouchEvent starts a vertical nested scroll. Each move is offered to the
 * parent first; the WebView scrolls what is left, and any leftover goes back to the parent. Any
 * other action stops the nested scroll. The NestedScrollingChild methods all delegate to one
 * helper, which tracks the parent between calls.
 */
package com.ixdabex.honeyandroid.inappbrowser.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

/** WebView that hands its vertical drags to a nested-scrolling parent (app bar, bottom sheet). */
class NestedScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs), NestedScrollingChild {
    private val helper = NestedScrollingChildHelper(this).also { it.isNestedScrollingEnabled = true }
    /**
     * Reused on every move: consumed receives what the parent took, and offset receives how far
     * the view shifted in the window; index 1 is the vertical part.
     */
    private val consumed = IntArray(2)
    private val offset = IntArray(2)
    private var lastY = 0
    /**
     * The window shift summed over the current gesture. It is added to each copied event, so the
     * WebView sees coordinates as if the view had not moved.
     */
    private var offsetY = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val moved = MotionEvent.obtain(event)
        if (event.actionMasked == MotionEvent.ACTION_DOWN) offsetY = 0
        moved.offsetLocation(0f, offsetY.toFloat())
        val y = event.y.toInt()
        val handled = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = y
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                super.onTouchEvent(moved)
            }
            MotionEvent.ACTION_MOVE -> {
                // A finger moving up gives a positive dy: lastY 500 and y 480 give dy 20, which
                // scrolls down the page.
                var dy = lastY - y
                if (dispatchNestedPreScroll(0, dy, consumed, offset)) {
                    dy -= consumed[1]
                    moved.offsetLocation(0f, offset[1].toFloat())
                    offsetY += offset[1]
                }
                // Removing the window shift keeps dy measured against the screen. If the parent
                // moved the view up 20 px (offset -20), the same finger position reads 20 px
                // larger in y next time, and lastY is raised by 20 to match.
                lastY = y - offset[1]
                val before = scrollY
                val result = super.onTouchEvent(moved)
                // How far the WebView itself scrolled. Example: dy 30 with the page 10 px from its
                // end scrolls 10, and the remaining 20 goes to the parent as unconsumed.
                val scrolled = scrollY - before
                if (dispatchNestedScroll(0, scrolled, 0, dy - scrolled, offset)) {
                    lastY -= offset[1]
                    offsetY += offset[1]
                }
                result
            }
            else -> {
                stopNestedScroll()
                super.onTouchEvent(moved)
            }
        }
        // The copy from obtain is recycled on every branch; the result is kept in handled so it
        // can be returned afterwards.
        moved.recycle()
        return handled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) { helper.isNestedScrollingEnabled = enabled }
    override fun isNestedScrollingEnabled() = helper.isNestedScrollingEnabled
    override fun startNestedScroll(axes: Int) = helper.startNestedScroll(axes)
    override fun stopNestedScroll() = helper.stopNestedScroll()
    override fun hasNestedScrollingParent() = helper.hasNestedScrollingParent()
    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?) =
        helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?) =
        helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean) =
        helper.dispatchNestedFling(velocityX, velocityY, consumed)
    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float) = helper.dispatchNestedPreFling(velocityX, velocityY)
}
