/*
 * Reacts to each deal event from the checkout view model in four steps. It copies the deal code to
 * the clipboard, shows a confirmation toast, shows the how-it-works instructions on the first copy
 * only, and moves the checkout sheet to its bottom-bar state when checkout is disabled. All of
 * this runs in one coroutine launched in the given scope. The toast either goes to the ToastView
 * launcher or is built by hand as a ToastPopup from the popup's own sizes, colours and flags.
 */
package app.checkout.observers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.preference.PreferenceManager
import app.checkout.observers.StoreCheckoutViewModel.SheetState as CheckoutBarType
import app.text.StringResourceModel
import app.theme.ThemeUtils
import app.theme.getThemeResourceId
import app.ui.ToastPopup
import app.ui.ToastTouchListener
import com.paypal.uicomponents.UiIconButton
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment
import com.paypal.uicomponents.UiBottomSheet
import iab.howitworks.HowItWorksDialog
import iab.howitworks.HowItWorksFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import toast.ToastRequest
import toast.ToastView

/**
 * Each call of invoke starts a new collector, so calling it twice handles every event twice.
 */
class CopyObserverCoroutine(private val scope: CoroutineScope, private val fragment: WebViewCheckoutFragment) {
    operator fun invoke() = scope.launch {
        fragment.checkoutViewModel.eventState.collect { dealData ->
            val code = dealData.code
            // With no checkout adapter, the clipboard copy and the toast are skipped, but the
            // instructions and sheet-state steps still run.
            fragment.checkoutAdapter?.let {
                val context = it.context
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("CODE", code)
                clipboardManager.setPrimaryClip(clipData)
                // This one flag picks both the text source and the display path. When true, the
                // text comes from a theme attribute and is shown through ToastView with the copy
                // icon. When false, a fixed string is shown in a hand-built popup.
                val displayText = if (it.toastViewLazy.value) {
                    StringResourceModel(0, attributeId = R.attr.iab_top_toast_title_text)
                } else {
                    StringResourceModel(R.string.iab_copied_to_clipboard)
                }
                if (it.toastViewLazy.value) {
                    ToastView.ToastLauncher.show(context, it.lifecycleOwner, ToastRequest(displayText, R.attr.iab_copy_icon))
                } else {
                    val toast = ToastPopup(context, displayText.resolve(context))
                    toast.attributes.recycle()
                    val toastContext = toast.context
                    // If no activity can be found from the popup's context, no toast appears,
                    // though the clipboard already holds the code.
                    val activity = UiIconButton.getActivity(toastContext)
                    if (activity != null) {
                        val decorView = activity.window.decorView as ViewGroup

                        // Outer container leaves room for the shadow around the toast body
                        val container = LinearLayout(toastContext)
                        // The container padding is the toast padding minus the shadow size,
                        // because the content adds a margin of that same size. For example,
                        // padding 16 and shadow 4 give 12 plus 4, so the body still sits 16 from
                        // the edge.
                        val elevation = toast.shadowSize
                        container.setPadding(
                            toast.backgroundPaddingLeft - elevation,
                            0,
                            toast.backgroundPaddingRight - elevation,
                            toast.backgroundPaddingBottom - elevation,
                        )
                        container.gravity = Gravity.CENTER
                        container.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                        container.orientation = LinearLayout.HORIZONTAL
                        // Clipping is turned off so the content's elevation shadow, drawn inside
                        // its margin, is not cut off at the container's bounds.
                        container.clipToPadding = false
                        container.clipChildren = false

                        val content = LinearLayout(toastContext)
                        content.id = R.id.toast_child_linear
                        container.minimumHeight = toast.minHeight
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                        val margin = toast.shadowSize
                        params.setMargins(margin, margin, margin, margin)
                        content.layoutParams = params
                        content.orientation = LinearLayout.HORIZONTAL
                        content.setPadding(toast.backgroundPaddingLeft, toast.backgroundPaddingTop, toast.backgroundPaddingRight, toast.backgroundPaddingBottom)
                        content.setBackgroundColor(toast.backgroundColor)
                        content.elevation = toast.shadowSize.toFloat()
                        content.outlineSpotShadowColor = toast.elevationColor
                        // The icon is added only for auto-dismissing toasts, and only then does
                        // the text get start padding to keep a gap from it.
                        if (toast.autoDismiss) {
                            val icon = ImageView(toastContext)
                            icon.id = R.id.toast_image
                            icon.layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            )
                            icon.scaleType = ImageView.ScaleType.FIT_CENTER
                            icon.imageTintList = ColorStateList.valueOf(toast.iconColor)
                            icon.setImageResource(toast.iconRes)
                            content.addView(icon)
                        }
                        val text = TextView(toastContext)
                        text.id = R.id.toast_text
                        text.setTextAppearance(toastContext, toast.styleRes)
                        text.setTextColor(toast.textColor)
                        text.text = toast.message
                        text.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                        if (toast.autoDismiss) {
                            text.setPaddingRelative(toast.iconSpaceRight, 0, 0, 0)
                        }
                        val drawable = GradientDrawable()
                        drawable.cornerRadius = toast.backgroundRadius.toFloat()
                        drawable.setColor(toast.backgroundColor)
                        drawable.setStroke(toast.borderRadius, toast.backgroundColor)
                        content.background = drawable
                        content.addView(text)
                        container.addView(content)
                        content.setOnTouchListener(ToastTouchListener(toast))

                        toast.contentView = container
                        toast.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        toast.width = ViewGroup.LayoutParams.MATCH_PARENT
                        toast.isClippingEnabled = true
                        // The transparent window background leaves only the rounded body visible,
                        // while the popup fills the width and wraps the container's height.
                        toast.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        toast.isOutsideTouchable = false
                        toast.animationStyle = R.style.popup_window_animation
                        // The popup is pinned to the top centre of the decor view and pushed down
                        // by three times animPositionVertical; a value of 8 gives an offset of 24
                        // pixels.
                        toast.showAtLocation(decorView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, toast.animPositionVertical * 3)

                        // Announce the toast text to accessibility services; failures are ignored
                        try {
                            val message = toast.message
                            val accessibilityManager =
                                toastContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
                            val event = AccessibilityEvent.obtain()
                            // An announcement makes screen readers speak the text without moving
                            // focus. sendAccessibilityEvent throws IllegalStateException when
                            // accessibility is off, and the catch below absorbs it.
                            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                            event.text.add(message)
                            accessibilityManager?.sendAccessibilityEvent(event)
                        } catch (e: Exception) {
                        }
                        // Dismissal is always scheduled after duration milliseconds, for example
                        // 3000 for three seconds, whether or not autoDismiss is set.
                        toast.handler.postDelayed(toast.dismissRunnable, toast.duration.toLong())
                    }
                }
            }

            // With no fragment context, return@collect skips the instructions and sheet-state
            // steps for this event only; later events are still collected.
            PreferenceManager.getDefaultSharedPreferences(fragment.context ?: return@collect).run {
                // The flag defaults to true, so the instructions appear on the first copy, and it
                // is cleared right after, so later copies skip them.
                if (getBoolean("SHOULD_SHOW_COPY_INSTRUCTIONS_DIALOG", true)) {
                    val context = fragment.context
                    if (context != null) {
                        if (ThemeUtils.resolveBoolean(context, R.attr.iab_how_it_works_extended)) {
                            HowItWorksDialog().show(fragment.parentFragmentManager, "howItWorksDialog")
                        } else if (fragment.dismissableDialog == null) {
                            val bottomSheet = UiBottomSheet(
                                DialogDismissListener(fragment),
                                context.getThemeResourceId(R.attr.iab_bottom_sheet_style),
                                HowItWorksFragment(),
                            )
                            bottomSheet.updateHeaderState(true)
                            bottomSheet.setGripperVisible(true)
                            bottomSheet.setStartIconVisible(false)
                            bottomSheet.setEndIconVisible(true)
                            bottomSheet.show(fragment.parentFragmentManager, "howItWorksDialog")
                            fragment.dismissableDialog = bottomSheet
                        }
                    }
                    // The flag is cleared even when no sheet was shown because a dialog was
                    // already open, so in that case the instructions are not offered again.
                    edit().putBoolean("SHOULD_SHOW_COPY_INSTRUCTIONS_DIALOG", false).apply()
                }
            }
            // When checkout is disabled, every copy event puts the sheet into its bottom-bar
            // state; a missing controller or view model makes this a no-op.
            if (!fragment.checkoutViewModel.isCheckoutEnabled()) {
                fragment.bottomSheetController?.viewModel?.setSheetState(CheckoutBarType.BottomBar)
            }
        }
    }
}
