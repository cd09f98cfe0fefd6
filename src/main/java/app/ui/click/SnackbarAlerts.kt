/*
 * Shows colored Material snackbar alerts. showSnackbar finds a container, makes a long snackbar,
 * then restyles its view: layoutParamsFor positions it using getActionBarHeight, getAlertColor
 * picks the background, and the message text is centered and given a color, size and font. The
 * Fragment extensions forward to it through the fragment's activity.
 */
package app.ui.click

import android.app.Activity
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.ixdabex.honeyandroid.R

/**
 * Returns the theme's actionBarSize in whole pixels, or 0 when the activity is null or the
 * attribute does not resolve.
 */
fun Activity?.getActionBarHeight(): Int {
    val tv = TypedValue()
    if (this?.theme?.resolveAttribute(androidx.appcompat.R.attr.actionBarSize, tv, true) == true) {
        return TypedValue.complexToDimension(tv.data, this?.resources?.displayMetrics).toInt()
    }
    return 0
}

fun getAlertColor(alertType: AlertType) = when (alertType) {
    AlertType.DANGER -> R.color.red500
    AlertType.IMPORTANT -> R.color.sec500
    AlertType.INFO -> R.color.grey300
    AlertType.SUCCESS -> R.color.green500
}

/**
 * Changes the passed params in place for the two parent types that honour gravity. BOTTOM sits at
 * the bottom, and anything else, null included, sits at the top. BELOW_TOOLBAR with a 56 px bar
 * gives margins (0, 56, 0, 0). Other types return the view's layoutParams unchanged.
 */
fun View.layoutParamsFor(
    params: ViewGroup.LayoutParams,
    actionBarHeight: Int,
    alertPosition: AlertPosition?
): ViewGroup.LayoutParams = when (params) {
    is FrameLayout.LayoutParams -> params.apply {
        gravity = when (alertPosition) {
            AlertPosition.BOTTOM ->  Gravity.BOTTOM
            else -> Gravity.TOP
        }
        if (alertPosition == AlertPosition.BELOW_TOOLBAR)
            setMargins(0, actionBarHeight, 0, 0)
    }

    is CoordinatorLayout.LayoutParams -> params.apply {
        gravity = when (alertPosition) {
            AlertPosition.BOTTOM ->  Gravity.BOTTOM
            else -> Gravity.TOP
        }

        if (alertPosition == AlertPosition.BELOW_TOOLBAR)
            setMargins(0, actionBarHeight, 0, 0)
    }
    else -> layoutParams
}

/**
 * The container is the given viewGroup, then the navigation host, then the content root; if none
 * is found, nothing is shown. Null text becomes an empty message.
 */
fun showSnackbar(
    activity: Activity?,
    text: String?,
    alertType: AlertType,
    viewGroup: ViewGroup? = null,
    alertPosition: AlertPosition? = null
) {
    (viewGroup ?: activity?.findViewById<ViewGroup>(R.id.nav_host_fragment) ?: activity?.findViewById<ViewGroup>(android.R.id.content))?.let { container ->
        val snackbar = Snackbar.make(container, text.orEmpty(), Snackbar.LENGTH_LONG)
        snackbar.view.apply {
            layoutParams = layoutParams.let { params -> layoutParamsFor(params, activity.getActionBarHeight(), alertPosition)}
            val backgroundColor = getAlertColor(alertType)
            setBackgroundColor(ContextCompat.getColor(container.context, backgroundColor))
            setOnClickListener {
                snackbar.dismiss()
            }
            findViewById<TextView>(R.id.snackbar_text)?.apply {
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                // INFO's light grey background gets dark text; every other type gets light text.
                val textColor = when (alertType) {
                    AlertType.INFO -> R.color.grey800
                    else -> R.color.grey000
                }
                setTextColor(ContextCompat.getColor(container.context, textColor))
                // getDimension already returns pixels, so PX units keep the size from being scaled
                // twice.
                val alertTextSize = container.resources.getDimension(R.dimen.alert_text_size)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, alertTextSize)
                typeface = ResourcesCompat.getFont(container.context, R.font.suisse_regular)
            }
        }
        snackbar.show()
    }
}

fun Fragment.showFragmentSnackbar(
    text: String?,
    alertType: AlertType,
    container: ViewGroup? = null
) {
    showSnackbar(activity, text, alertType, container)
}

fun Fragment.showSuccessAlert(text: String?) {
    showFragmentSnackbar(text, AlertType.SUCCESS)
}
