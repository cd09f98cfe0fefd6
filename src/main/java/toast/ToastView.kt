/*
 * Shows a ToastRequest as a card near the top of an activity, with a title and an image.
 * ToastLauncher.show binds the view, adds it to the activity's content frame and starts a fade-in
 * and a slide-in. ShowAnimatorListener posts a follow-up runnable when the slide ends. Separately,
 * a dismiss runnable is scheduled for 3 seconds after construction. hide fades the view out, and
 * HideAnimatorListener then clears the handler and detaches the view.
 */
package toast

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import app.text.BindableFrameLayout
import app.util.ObserverBag
import app.view.ViewUtils
import com.ixdabex.honeyandroid.R

class ToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_STYLE
) : BindableFrameLayout<ToastRequest>(context, attrs, defStyle) {

    /**
     * Does nothing unless the context is an Activity; binding happens before the view is attached.
     */
    object ToastLauncher {
        fun show(context: Context, lifecycleOwner: LifecycleOwner, viewModel: ToastRequest) {
            (context as? Activity)?.apply {
                ToastView(this).apply {
                    this.bind(viewModel, lifecycleOwner)

                    val layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.TOP
                    )

                    // 52 dp is converted to pixels, so at density 2 the top margin is 104 px.
                    layoutParams.topMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 52F,
                        context.resources.displayMetrics).toInt()

                    (context as Activity).window?.decorView?.let {
                        // If the window or content frame is null, the view is never added, but the
                        // animations below still start.
                        it.findViewById<FrameLayout>(android.R.id.content)
                    }?.addView(this,layoutParams)

                    this.alpha = 0f
                    this.animate()
                        .alpha(1f)
                        .setDuration(animationDuration)
                        .start()

                    // The -32 dp start offset is truncated to whole pixels, so at density 1.5 it
                    // is -48 px.
                    this.translationY =  TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        -32F,
                        this.context.resources.displayMetrics).toInt().toFloat()

                    // The overshoot makes the slide pass its resting position briefly before it
                    // settles; this listener fires when the 500 ms slide ends.
                    this.animate()
                        .translationY(0f)
                        .setInterpolator(OvershootInterpolator())
                        .setDuration(500)
                        .setListener(ShowAnimatorListener(this))
                        .start()
                }
            }
        }
    }

    /**
     * Set by hide so that a second call returns early.
     */
    var hidden = false

    private val animationDuration = 300L

    // Initialize a handler with the main looper
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    companion object {
        // Zero passes no default style to the superclass.
        const val DEFAULT_STYLE = 0
    }

    /**
     * Satisfies setting up the ToastView components.
     */
    private val binding: TopToastViewBinding =
        LayoutInflater.from(context).inflate(R.layout.iab_top_toast_view, this, false).apply {
        // The layout is inflated without attaching and then added by hand, so `it` below is the
        // inflated root.
        addView(this)
    }.let {
        // Tracks the first lookup that fails, checked in the order card, image, title, so the
        // exception names that view.
        var missingId = R.id.card
        val card = it.findViewById<CardView>(R.id.card)
        if (card != null) {
            missingId = R.id.image
            val image = it.findViewById<ImageView>(R.id.image)
            if (image != null) {
                missingId = R.id.title
                val title = it.findViewById<TextView>(R.id.title)
                if (title != null) {
                    // The inflated root must be a FrameLayout, or this cast throws.
                    return@let TopToastViewBinding(it as FrameLayout, card, image, title)
                }
            }
        }
        val resourceName = it.resources.getResourceName(missingId)
        // Construction fails if any of the three views is missing.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }.apply {

        /**
         * Posts the dismiss runnable to the main thread after 3 seconds.
         */
        handler.postDelayed(ToastActionRunnable(7, this@ToastView), 3000)
    }

    override fun renderViewModel(viewModel: ToastRequest, lifecycleOwner: LifecycleOwner, disposable: ObserverBag) {
        // The title is resolved against this view's context, and the request's duration goes to
        // setImageAttr with the image view.
        binding.title.text = viewModel.content.resolve(context)
        ViewUtils.setImageAttr(binding.image, viewModel.duration)
    }

    /** Fades the toast out once; HideAnimatorListener then removes it. */
    fun hide() {
        if (hidden) return
        hidden = true
        // Setting this listener replaces ShowAnimatorListener on the view's single property
        // animator, so the end of this fade removes the view.
        animate().alpha(0f).setDuration(animationDuration).setListener(HideAnimatorListener(this)).start()
    }

}
