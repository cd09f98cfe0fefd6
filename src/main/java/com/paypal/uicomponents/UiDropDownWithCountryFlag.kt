/*
 * Extends the drop-down so that its collapsed floating label leaves room for a country flag, by
 * moving the label's collapsed bounds after each layout pass. Init uses reflection to look up a
 * private helper object inside TextInputLayout, along with that helper's collapsedBounds Rect and
 * its recalculate method. onLayout then edits that Rect in place and invokes recalculate. If any
 * reflective lookup fails, all three references are cleared and onLayout leaves the label alone.
 */
package com.paypal.uicomponents

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.ixdabex.honeyandroid.R
import app.format.DensityUtils
import java.lang.reflect.Method

class UiDropDownWithCountryFlag constructor(
    context: Context,
    attrs: AttributeSet?
) : UiDropDown(context, attrs) {

    private val isRtl2: Boolean
    private val spacingMd: Int
    private val flagWidth: Int

    private var collapsingHelper: Any? = null
    private var collapsedBounds: Rect? = null
    private var recalculateMethod: Method? = null

    init {
        // update appearance based on locale
        val conf = context.resources.configuration
        val localeConf = Configuration(conf)
        isRtl2 = localeConf.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // Both sizes are theme dimensions converted to pixels and truncated to Int; in RTL, their
        // sum is how far the label's right edge is pushed.
        spacingMd = DensityUtils.toPx(DensityUtils.getDimenFromAttr(context, R.attr.ui_spacing_md), context).toInt()
        flagWidth = DensityUtils.toPx(DensityUtils.getDimenFromAttr(context, R.attr.ui_flag_width_xs), context).toInt()

        // Reflection code to be able to change the collapsed bounds of the Floating Label
        try {
            this.collapsingHelper =
                TextInputLayout::class.java.getDeclaredField(
                    "X0"
                )
                    .apply {
                        isAccessible = true
                    }.get(this)

            val collapsedBoundsField = this.collapsingHelper?.javaClass?.getDeclaredField("collapsedBounds")
                ?.apply {
                    isAccessible = true
                }

            this.collapsedBounds =
                collapsedBoundsField?.get(this.collapsingHelper) as Rect // Access collapsedBounds Rect instance

            this.recalculateMethod =
                this.collapsingHelper?.javaClass?.getDeclaredMethod("recalculate")
        } catch (e: Exception) {
            // Clearing all three references after a partial lookup means the null check on
            // collapsingHelper in onLayout also covers the !! reads of the other two.
            this.collapsingHelper = null
            this.collapsedBounds = null
            this.recalculateMethod = null
            e.message
            e.printStackTrace()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (collapsingHelper != null) {
            try {
                // Change collapsed bounds and ask the collapsing text helper to recalculate
                // so the collapsed floating text starts on the right position
                if (this.isRtl2 && this.autoCompleteTextView.text.toString().isNotEmpty()) {
                    // Example: with spacingMd 16 px and flagWidth 24 px, the right edge grows by
                    // 40 px. In RTL with empty text, the bounds stay unchanged but recalculate
                    // still runs.
                    collapsedBounds!!.right = collapsedBounds!!.right + spacingMd + flagWidth
                } else if (!this.isRtl2) {
                    // In LTR, the label's left edge lines up with the start of the edit text's
                    // content, which is its left position plus its left padding.
                    collapsedBounds!!.left = this
                        .editText!!.left + editText!!.paddingLeft
                }
                // Runs last so the helper recomputes the label position from the edited Rect; any
                // exception is printed and layout continues.
                recalculateMethod!!.invoke(this.collapsingHelper) // Trigger recalculate method
            } catch (e: Exception) {
                e.message
                e.printStackTrace()
            }
        }
    }
}
