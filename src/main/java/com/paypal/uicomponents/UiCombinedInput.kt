/*
 * Lays out two or more child inputs as one joined control, either side by side or stacked, and
 * styles each child's border according to its position. Border colors, widths, corner radius and
 * the layout flags are read from styled attributes at construction. They can also be changed
 * through setters, and each setter calls refreshDrawableState so that drawableStateChanged
 * reapplies the layout. For every child that is a text input layout, drawableStateChanged pushes
 * the border settings into it and installs a FocusChangeListener. In side-by-side mode, that
 * listener lifts the focused child's elevation above its neighbours.
 */
package com.paypal.uicomponents

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.ixdabex.honeyandroid.R
import app.format.DensityUtils
import kotlin.math.roundToInt

class UiCombinedInput constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    companion object {
        /**
         * Start index for the elevation-reset loop in FocusChangeListener.
         */
        private const val NO_INDEX = 0
    }

    /**
     * Set once in init from the resource configuration; it decides which end child gets rounded
     * left corners and which end child gets a negative margin.
     */
    private var isRtl: Boolean = false
    /**
     * These border fields are nullable, but init always assigns them because
     * obtainStyledAttributes returns a non-null array; the !! reads in drawableStateChanged rely
     * on that.
     */
    private var borderColor: Int? = null
    private var focusedBorderColor: Int? = null
    private var borderWidth: Int? = null
    private var radius: Float? = null
    private var focusedBorderWidth: Int? = null
    /**
     * When true, every child gets zero width and weight 1, so the children split the row equally.
     */
    private var justifyComponent: Boolean = false
    /**
     * When true, children are arranged vertically at full width, each with all four corners
     * rounded and no overlap.
     */
    private var viewIsStacked: Boolean = false

    interface FocusHandler

    init {
        removeAllViews()
        val conf = context.resources.configuration
        // update appearance based on locale
        val localeConf = Configuration(conf)
        isRtl = localeConf.layoutDirection == View.LAYOUT_DIRECTION_RTL

        // Baseline alignment is turned off so children of different heights are not shifted
        // vertically to line up their text.
        isBaselineAligned = false

        // The integer indexes below are positions in R.styleable.UiCombinedInput; reordering that
        // array changes which attribute each line reads.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.UiCombinedInput, R.style.UiCombinedInput, R.style.UiCombinedInput)

        ta?.also {
            borderColor = it.getColor(0, -1)
            focusedBorderColor = it.getColor(3, -1)
            borderWidth = it.getDimensionPixelSize(2, R.attr.ui_border_width_xs)
            radius = it.getDimensionPixelSize(1, R.attr.ui_border_radius_sm).toFloat()
            focusedBorderWidth = it.getDimensionPixelSize(4, R.attr.ui_border_width_sm)
            justifyComponent = it.getBoolean(5, false)
            viewIsStacked = it.getBoolean(6, false)
            // Recycled after the last read; the typed array must not be used after this.
            it.recycle()
        }
    }

    /**
     * Re-runs the whole child layout on every drawable state change, including those triggered by
     * the setters through refreshDrawableState; with zero or one child, only orientation and
     * weightSum change.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()

        orientation = if (viewIsStacked) {
            VERTICAL
        } else {
            HORIZONTAL
        }

        val onlyChild = childCount
        var params: LayoutParams? = null
        if (justifyComponent) {
            // Equal weights: with three children, weightSum is 3 and each child with weight 1 gets
            // a third of the width.
            weightSum = childCount.toFloat()
        }
        if (onlyChild > 1) {
            // Holds the width of the child being processed; a value of 0, as before the first
            // layout pass, leaves that child's params unset in non-justified side-by-side mode.
            var width = 0f
            // Eight floats, two per corner, in the corner-radii order top-left, top-right,
            // bottom-right, bottom-left.
            var radiusArray: FloatArray? = null
            val children = 0 until onlyChild
            for (childIndex in children) {
                val child = if (childIndex == 0) {
                    getChildAt(0).also {
                        width = it.width.toFloat()
                        if (!viewIsStacked) {
                            params = LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT
                            )

                            // In RTL the first child sits at the right end, so its right corners
                            // are rounded and a negative left margin of borderWidth overlaps it
                            // with its neighbour.
                            if (isRtl) {
                                params?.leftMargin = -borderWidth!!
                                radiusArray = floatArrayOf(0f, 0f, radius!!, radius!!, radius!!, radius!!, 0f, 0f)
                            } else {
                                // In LTR the first child is the left end: left corners rounded and
                                // no margin.
                                params?.leftMargin = 0
                                radiusArray = floatArrayOf(radius!!, radius!!, 0f, 0f, 0f, 0f, radius!!, radius!!)
                            }
                        } else {
                            params = LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT
                            )
                            radiusArray = floatArrayOf(radius!!, radius!!, radius!!, radius!!, radius!!, radius!!, radius!!, radius!!)
                        }
                    }
                } else if (childIndex == onlyChild - 1) {
                    getChildAt(childIndex).also {
                        width = it.width.toFloat()
                        if (!viewIsStacked) {
                            params = LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT
                            )
                            if (isRtl) {
                                params?.leftMargin = 0
                                radiusArray = floatArrayOf(radius!!, radius!!, 0f, 0f, 0f, 0f, radius!!, radius!!)
                            } else {
                                params?.leftMargin = -borderWidth!!
                                radiusArray = floatArrayOf(0f, 0f, radius!!, radius!!, radius!!, radius!!, 0f, 0f)
                            }
                        } else {
                            params = LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT
                            )
                            radiusArray = floatArrayOf(radius!!, radius!!, radius!!, radius!!, radius!!, radius!!, radius!!, radius!!)
                            // Stacked children after the first are spaced 10 dp apart by a top
                            // margin, converted to pixels.
                            params?.topMargin = DensityUtils.toPx(10f, context).roundToInt()
                        }
                    }
                } else {
                    getChildAt(childIndex).also {
                        if (!viewIsStacked) {
                            params = LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT
                            )
                            width = it.width.toFloat()
                            radiusArray = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
                            params?.leftMargin = -borderWidth!!
                        } else {
                            params = LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT
                            )
                            radiusArray = floatArrayOf(radius!!, radius!!, radius!!, radius!!, radius!!, radius!!, radius!!, radius!!)
                            params?.topMargin = DensityUtils.toPx(10f, context).roundToInt()
                        }
                    }
                }

                child?.also { theChild ->

                    if (theChild is UiDropDown || theChild is UiTextInputLayout) {
                        val layout = theChild as UiTextInputLayout
                        val radii = radiusArray!!
                        val color = borderColor!!
                        val focusedColor = focusedBorderColor!!
                        val strokeWidth = borderWidth!!
                        val focusedStrokeWidth = focusedBorderWidth!!
                        // Hand the border settings over to the child input
                        layout.cornerRadii = radii
                        layout.defaultBorderWidth = strokeWidth
                        layout.focusedBorderWidth = focusedStrokeWidth
                        layout.borderColor = color
                        layout.focusedBorderColor = focusedColor
                        layout.hasCornerRadii = true

                        // Each state change installs a new listener, replacing the old one and
                        // capturing the child count and index from this pass.
                        layout.editText?.let {
                            it.onFocusChangeListener =
                                FocusChangeListener(theChild, this, onlyChild, childIndex)
                        }
                    }

                    if (!viewIsStacked) {
                        when {
                            // Side by side and not justified: the child is fixed at its current
                            // measured width, so widths from an earlier layout pass are kept.
                            width != 0f && !justifyComponent -> {
                                params?.width = width.toInt()
                                theChild.layoutParams = params
                            }
                            // Justified mode ignores measured width and relies on weight 1 against
                            // the weightSum set above.
                            justifyComponent -> {
                                params?.let {
                                    it.width = 0
                                    it.weight = 1f
                                    theChild.layoutParams = it
                                }
                            }
                        }
                    } else {
                        theChild.layoutParams = params
                    }
                }
            }
        }
    }

    /**
     * Every setter stores its value and calls refreshDrawableState, which leads back into
     * drawableStateChanged to reapply borders and params to all children.
     */
    fun setBorderColor(color: Int) {
        borderColor = color
        refreshDrawableState()
    }

    fun setBorderWidth(width: Int) {
        borderWidth = width
        refreshDrawableState()
    }

    fun setFocusHandler(handler: FocusHandler) {
    }

    fun setFocusedBorderColor(color: Int) {
        focusedBorderColor = color
        refreshDrawableState()
    }

    fun setFocusedBorderWidth(width: Int) {
        focusedBorderWidth = width
        refreshDrawableState()
    }

    fun setJustifyComponent(justify: Boolean) {
        justifyComponent = justify
        refreshDrawableState()
    }

    fun setRadius(radius: Float) {
        this.radius = radius
        refreshDrawableState()
    }

    fun setViewIsStacked(stacked: Boolean) {
        viewIsStacked = stacked
        refreshDrawableState()
    }

    /**
     * Bound to one child's index; gaining focus updates that child's padding or drop-down state
     * and, in side-by-side mode, gives it the highest elevation. Losing focus leaves elevations as
     * they are.
     */
    private class FocusChangeListener(
        val childView: View,
        val input: UiCombinedInput,
        val childCount: Int,
        val index: Int
    ) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            val ctx = input.context
            when {
                hasFocus -> {
                    if ((childView as UiTextInputLayout).editText is UiEditText) {
                        childView.updateEditTextPadding(v, hasFocus, childView.editText)
                    }
                    if (childView is UiDropDown) {
                        (childView as UiDropDown).onFocusChanged(v, hasFocus)
                    }
                    // Stacked children are separated by a top margin and do not overlap, so no
                    // z-order change is made.
                    if (input.viewIsStacked) {
                        // stacked inputs keep their elevation
                    } else {
                        (childView as UiTextInputLayout).also {
                            // Raising the focused child to 1 dp and dropping every other child to
                            // 0 draws its focused border over the negative-margin overlap with its
                            // neighbours.
                            it.elevation = DensityUtils.toPx(1f, ctx)
                            // The parent's current child count is read here, so added or removed
                            // children are covered before the listener is rebuilt.
                            for (viewI in NO_INDEX until input.childCount) {
                                // View z-index
                                if (index == viewI) {
                                    continue
                                } else {
                                    input.getChildAt(viewI).also {
                                        it.elevation = DensityUtils.toPx(0f, ctx)
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                    // no-op
                }
            }
        }
    }
}
