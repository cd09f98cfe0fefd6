/*
 * Shows a checkout toast pinned to the bottom of an Activity's content frame, driven by a view
 * model. ToastLauncher.show builds the view, binds the model, attaches it with a 64dp bottom
 * margin, then fades it in and slides it down with an overshoot. renderViewModel fills the texts,
 * picks the inline or corner close button from a theme attribute, wires taps, schedules an
 * auto-dismiss when no close button shows, and dismisses on every uiState emission. dismiss fades
 * out once, then clears pending handler work, removes the view and calls onDismiss.
 */
package app.lanvirio

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.core.text.parseAsHtml
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.view.setOptionalResId
import app.text.BindableFrameLayout
import app.theme.getThemeInt
import app.theme.getThemeResourceId
import app.ui.LinkTextView
import app.util.ObserverBag
import app.view.removeSelf
import app.view.visible
import com.ixdabex.honeyandroid.R
import ui.binding.WebViewCheckoutBottomToastBinding

class WebViewCheckoutBottomToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableFrameLayout<WebViewCheckoutBottomToastViewModel>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Shared by the fade-in in show and the fade-out in dismiss.
     */
    private val fadeDuration = 300L
    /**
     * 5.5 s wait before the auto-dismiss runnable runs; it is only posted when the close button is
     * hidden.
     */
    private val autoDismissDelay = 5_500L
    /**
     * Set by the first dismiss that gets past the parent check and never reset, so the fade-out
     * and onDismiss run at most once per view.
     */
    private var dismissing = false
    /**
     * Main-looper handler; both end paths of the fade-out clear all its messages, which drops a
     * still-pending auto-dismiss.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val binding: WebViewCheckoutBottomToastBinding = run {
        // Inflated without attaching so it can be added once here and its children looked up
        // before the binding is built.
        val view = LayoutInflater.from(context).inflate(R.layout.iab_bottom_toast_view, this, false)
        addView(view)

        // Every child of the layout is required; report the first one that is absent
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val arrow = ViewBindings.findChildViewById<FrameLayout>(view, R.id.arrow) ?: missing(R.id.arrow)
        // The barrier and space are looked up only to check they exist; the binding does not keep
        // them.
        ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) ?: missing(R.id.barrier)
        val body = ViewBindings.findChildViewById<TextView>(view, R.id.body) ?: missing(R.id.body)
        val card = ViewBindings.findChildViewById<CardView>(view, R.id.card) ?: missing(R.id.card)
        val closeCornerButton = ViewBindings.findChildViewById<FrameLayout>(view, R.id.close_corner_button)
            ?: missing(R.id.close_corner_button)
        val closeInlineButton = ViewBindings.findChildViewById<ImageView>(view, R.id.close_inline_button)
            ?: missing(R.id.close_inline_button)
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image) ?: missing(R.id.image)
        ViewBindings.findChildViewById<Space>(view, R.id.space) ?: missing(R.id.space)
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title) ?: missing(R.id.title)
        val viewButton = ViewBindings.findChildViewById<TextView>(view, R.id.view_button) ?: missing(R.id.view_button)

        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        WebViewCheckoutBottomToastBinding(
            view as FrameLayout,
            arrow,
            body,
            card,
            closeCornerButton,
            closeInlineButton,
            image,
            title,
            viewButton
        )
    }

    init {
        // Both close buttons lead to the same dismiss; renderViewModel shows at most one of them.
        binding.closeInlineButton.setOnClickListener { dismiss() }
        binding.closeCornerButton.setOnClickListener { dismiss() }
    }

    override fun renderViewModel(
        viewModel: WebViewCheckoutBottomToastViewModel,
        lifecycleOwner: LifecycleOwner,
        disposable: ObserverBag
    ) {
        binding.title.text = viewModel.title.resolve(context)

        val bodyText: String? = viewModel.body?.resolve(context)

        // Underlined text without links is rendered as HTML
        val body: CharSequence =
            if (bodyText != null &&
                !bodyText.contains("</a>") &&
                bodyText.contains("</u>")
            ) {
                // Example: "Save <u>10%</u>" is parsed as HTML, while "<u>See</u> <a
                // href=x>terms</a>" and plain text stay raw strings.
                bodyText.parseAsHtml()
            } else {
                // A null body becomes empty text; the body view is hidden further down in that
                // case.
                bodyText ?: ""
            }

        binding.body.text = body

        val buttonPrompt = viewModel.button?.resolve(context)
        binding.viewButton.text = buttonPrompt

        binding.viewButton.visible(viewModel.viewButtonVisible)

        // Determining toast layout type
        val layoutType = ToastLayoutType.values()[context.getThemeInt(R.attr.iab_bottom_toast_close_icon_type)]

        // The theme integer above is used as an ordinal of ToastLayoutType, so a value outside its
        // range throws; the inline or corner close button shows only when the model wants a close
        // button and the type matches.
        binding.closeInlineButton
            .visible(viewModel.closeButtonVisible && layoutType == ToastLayoutType.Inline)
        binding.closeCornerButton
            .visible(viewModel.closeButtonVisible && layoutType == ToastLayoutType.Corner)

        // Visibility follows the model's body, not the resolved text, so an empty body string
        // still leaves the view shown.
        binding.body.visible(viewModel.body != null)

        // Image logic
        binding.image.setOptionalResId(viewModel.imageResourceId)

        // Example: with no button, null differs from the theme's apply string, so the arrow shows
        // if _arrowVisible; a button reading exactly that apply string hides it.
        binding.arrow.visible(viewModel._arrowVisible && (
                viewModel.button?.resolve(context) !=
                        context.getString(context.getThemeResourceId(R.attr.iab_bottom_toast_button_apply))))

        // Without a close button the toast has a timed exit; if dismiss finishes sooner, the
        // handler clear removes this runnable.
        if (!viewModel.closeButtonVisible) {
            handler.postDelayed(DismissRunnable(this, 0), autoDismissDelay)
        }

        // Click logic
        if (viewModel.viewButtonVisible) {
            // onTap's Boolean result is ignored.
            binding.viewButton.setOnClickListener { viewModel.onTap.invoke() }
            // Taps on the rest of the toast are consumed without an action
            binding.root.setOnClickListener { }
        } else {
            if (viewModel.hasLinkedText) {
                // With linked text the root is not clickable; only link taps act, through the
                // listener set below.
                binding.root.setOnClickListener(null)
                // Wraps the body view after its text has been set above, so the links are applied
                // to that final text.
                LinkTextView(
                    context,
                    R.style.UiLinkUtilsPrimary_Sm_Toast
                ).apply {
                    textView = binding.body

                    applyLinks()

                    // Link taps call jalbeRiaCallback, never onTap.
                    setOnClickListener(LinkTextView.LinkClickListener {
                        viewModel.jalbeRiaCallback.invoke()
                    })
                }
            } else {
                // Without a view button or links, a tap anywhere on the toast calls onTap.
                binding.root.setOnClickListener { viewModel.onTap.invoke() }
            }
        }

        // Collects only while the owner is at least started; any value from uiState, such as one
        // from requestRefresh, closes the toast.
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect {
                dismiss()
            }
        }
    }

    fun dismiss() {
        // A view not attached to a parent is left alone, and the dismissing flag stays unset.
        if (parent == null) return

        if (dismissing) {
            return
        }

        dismissing = true
        // Starting the fade from full opacity keeps its length fixed even if the fade-in was still
        // running.
        alpha = 1f
        animate()
            .alpha(0f)
            .setDuration(fadeDuration)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // End and cancel do the same work, so onDismiss fires whether or not the fade
                // completes.
                override fun onAnimationEnd(animation: Animator) {
                    handler?.removeCallbacksAndMessages(null)
                    removeSelf()
                    viewModel?.onDismiss?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {
                    handler?.removeCallbacksAndMessages(null)
                    removeSelf()
                    viewModel?.onDismiss?.invoke()
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
            .start()
    }

    companion object ToastLauncher {
        fun show(
            context: Context,
            lifecycleOwner: LifecycleOwner,
            viewModel: WebViewCheckoutBottomToastViewModel
        ) {
            // A context that is not an Activity shows nothing and raises no error.
            val activity = (context as? Activity) ?: return
            WebViewCheckoutBottomToastView(activity).apply {
                bind(viewModel, lifecycleOwner)

                // Full width, bottom gravity, 64dp converted to pixels for the current density.
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
                ).apply {
                    bottomMargin =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            64f,
                            context.resources.displayMetrics
                        ).toInt()
                }

                // If the window or content frame is missing the view is never attached, yet the
                // animations below still start.
                activity.window?.decorView?.findViewById<FrameLayout>(android.R.id.content)
                    ?.addView(this, params)
                this@apply.alpha = 0f
                this@apply.animate()
                    .alpha(1f)
                    .setDuration(fadeDuration)
                    .start()

                // Starts 32dp above its resting place; the slide below brings it to 0 and
                // overshoots briefly.
                translationY =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        -32f,
                        context.resources.displayMetrics).toInt().toFloat()

                // When this 500 ms slide ends, ToastSlideInListener posts its runnable.
                animate()
                    .translationY(0f)
                    .setInterpolator(OvershootInterpolator())
                    .setDuration(500)
                    .setListener(ToastSlideInListener(this))
                    .start()
            }
        }
    }
}
