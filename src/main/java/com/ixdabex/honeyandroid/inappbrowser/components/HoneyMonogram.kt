/*
 * A FrameLayout that inflates the iab_honey_monogram layout, adds it as a child and builds a
 * HoneyMonogramBinding from four child views found by ID. Construction throws if any of those
 * views is missing, so the layout must keep all four IDs. The view wraps its content in both
 * directions.
 */
package com.ixdabex.honeyandroid.inappbrowser.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.HoneyMonogramBinding
import com.ixdabex.honeyandroid.R
import com.paypal.uicomponents.UiButton
import androidx.viewbinding.ViewBindings

class HoneyMonogram @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding: HoneyMonogramBinding

    init {
        // The parent is passed so that layout params from the XML are generated, but attachToRoot
        // is false so that the inflated root itself is returned and then added explicitly.
        val honeyMonogramView = LayoutInflater.from(context).inflate(
            R.layout.iab_honey_monogram,
            this,
            false
        )
        addView(honeyMonogramView)
        // Looks up every required child view; the first one missing is reported by its resource name.
        binding = run {
            // missingId is set before each lookup, so a null result leaves it naming that view;
            // for example, if pulse_frame is absent, the message names pulse_frame and not button.
            var missingId = R.id.badge_icon
            val badgeIcon = ViewBindings.findChildViewById(honeyMonogramView, R.id.badge_icon) as ImageView?
            if (badgeIcon != null) {
                missingId = R.id.button
                val button = ViewBindings.findChildViewById(honeyMonogramView, R.id.button) as UiButton?
                if (button != null) {
                    missingId = R.id.pulse_frame
                    val pulseFrame = ViewBindings.findChildViewById(honeyMonogramView, R.id.pulse_frame) as FrameLayout?
                    if (pulseFrame != null) {
                        missingId = R.id.pulse_icon
                        val pulseIcon = ViewBindings.findChildViewById(honeyMonogramView, R.id.pulse_icon) as ImageView?
                        if (pulseIcon != null) {
                            // The layout root must be a ConstraintLayout; any other root type
                            // fails here with a ClassCastException instead of the missing-view
                            // error.
                            return@run HoneyMonogramBinding(
                                honeyMonogramView as ConstraintLayout,
                                badgeIcon,
                                button,
                                pulseFrame,
                                pulseIcon
                            )
                        }
                    }
                }
            }
            val resourceName = honeyMonogramView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // WRAP_CONTENT for both width and height makes the monogram size itself to its inflated
        // content when it is added without explicit params.
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }
}
