/*
 * Shows a coupon-testing card whose foreground bar widens toward the progress reported by the view
 * model's dealLiveData. renderViewModel connects LiveData from ApplyCouponsViewModel to the card's
 * color, visibility, enabled state, play button and label, and registers each observer in the
 * ObserverBag for later removal. While the view is attached to a window, a TimeAnimator calls
 * animateLayoutWidth every frame. The bar's width is saved to savingsHelper.lastOffset on detach
 * and restored on the next attach, so the bar keeps its position when the view is reattached.
 */
package com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.coupons.progressiveWelvaLiaView

import android.animation.TimeAnimator
import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import app.text.BindableFrameLayout
import com.ixdabex.honeyandroid.R
import databinding.IabProgressiveTestingCodesViewBinding
import app.util.ObserverBag
import bits.CollectionUtils
import mappers.CoroutineUtils
import app.coupons.progressive.BackgroundColorMapper
import app.coupons.progressive.CallbackObserver
import app.welvalia.ApplyCouponsViewModel
import app.welvalia.ApplyEnabledMapper
import androidx.lifecycle.map
import app.theme.ThemeUtils
import bindings.ViewBinders

class ProgressiveWelvaLiaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BindableFrameLayout<ApplyCouponsViewModel>(context, attrs, defStyleAttr) {

    val binding: IabProgressiveTestingCodesViewBinding
    /**
     * Non-null only between onAttachedToWindow and onDetachedFromWindow.
     */
    private var animator: TimeAnimator? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.iab_progressive_testing_codes_view, this, false)
        addView(view)
        val applyCoupons = ViewBindings.findChildViewById<TextView>(view, R.id.apply_coupons)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.apply_coupons))
        val graphBackground = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.graph_background)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.graph_background))
        val graphForeground = ViewBindings.findChildViewById<View>(view, R.id.graph_foreground)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.graph_foreground))
        val playButton = ViewBindings.findChildViewById<ImageView>(view, R.id.play_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.play_button))
        val testingGraphLayout = ViewBindings.findChildViewById<CardView>(view, R.id.testing_graph_layout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.testing_graph_layout))
        binding = IabProgressiveTestingCodesViewBinding(
            view as ConstraintLayout,
            applyCoupons,
            graphBackground,
            graphForeground,
            playButton,
            testingGraphLayout,
        )
        // A tap traces through the context and then reports through trackEvent, which does nothing
        // until a view model is bound.
        binding.testingGraphLayout.setOnClickListener {
            context.traceCouponClickedGraph()
            trackEvent("PRODUCT_SAVINGS")
        }
    }

    /**
     * Reads the bar's width as a fraction of its constraint width, which is the same value
     * setLayoutConstraintWidthPercent writes.
     */
    private fun getCurrentLayoutPercent() =
        (binding.graphForeground.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth

    private fun setLayoutConstraintWidthPercent(percent: Float?) {
        // A null percent leaves the bar unchanged.
        percent ?: return
        val layoutParams = binding.graphForeground.layoutParams as ConstraintLayout.LayoutParams
        // Clamps the value to the range 0 to 0.9999999, so 1.5 becomes 0.9999999 and -0.2 becomes
        // 0.
        layoutParams.matchConstraintPercentWidth = when {
            percent >= 1f -> 0.9999999f
            percent < 0f -> 0f
            else -> percent
        }
        // Reassigning the layout params makes the view lay out again with the new width.
        binding.graphForeground.layoutParams = layoutParams
    }

    override fun renderViewModel(viewModel: ApplyCouponsViewModel, lifecycleOwner: LifecycleOwner, pendingDisposables: ObserverBag) {
        // The tested-time text is refreshed only once a status value exists.
        if (viewModel.statusLiveData.value != null) {
            viewModel.updateTestedTimeAgo()
        }
        val backgroundColorData = CollectionUtils.mapLiveData(viewModel.canApply, BackgroundColorMapper(this))
        val backgroundColorObserver = Observer<Int> {
            binding.testingGraphLayout.setCardBackgroundColor(it)
        }
        backgroundColorData.observe(lifecycleOwner, backgroundColorObserver)
        // Each observe call here is paired with addRemoval, so the bag holds the LiveData and
        // observer it needs to detach them later.
        pendingDisposables.addRemoval(backgroundColorData, backgroundColorObserver)
        ViewBinders.bindVisibility(binding.root, viewModel.applyCouponsState.value, lifecycleOwner, pendingDisposables)
        // loadingState is mapped to an Int that is applied directly as the play button's
        // visibility.
        val playButtonData = CollectionUtils.mapLiveData(viewModel.loadingState, CoroutineUtils())
        val playButtonObserver = Observer<Int> {
            binding.playButton.visibility = it
        }
        playButtonData.observe(lifecycleOwner, playButtonObserver)
        pendingDisposables.addRemoval(playButtonData, playButtonObserver)
        ThemeUtils.bindText(binding.applyCoupons, viewModel.uiState, lifecycleOwner, pendingDisposables)
        // The card's enabled state comes from statusLiveData mapped through ApplyEnabledMapper.
        ViewBinders.bindEnabled(binding.testingGraphLayout, viewModel.statusLiveData.map(ApplyEnabledMapper(viewModel)::apply), lifecycleOwner, pendingDisposables)
        val applyCouponsObserver = CallbackObserver(0, viewModel, this)
        viewModel.applyCouponsState.value.observe(lifecycleOwner, applyCouponsObserver)
        pendingDisposables.addRemoval(viewModel.applyCouponsState.value, applyCouponsObserver as Observer<Boolean>)
    }

    fun trackEvent(label: String?) {
        val viewModel = viewModel ?: return
        // A null label is sent as an empty string, and nothing is sent when couponPressedEvents is
        // null.
        viewModel.checkoutViewModel.couponPressedEvents?.onSavingsLinkPressed(label.orEmpty())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the width saved at the last detach, or starts empty when there is no view
        // model, helper or saved offset.
        setLayoutConstraintWidthPercent(viewModel?.savingsHelper?.lastOffset ?: 0f)
        animator = TimeAnimator().apply {
            // totalTime is the number of milliseconds since start, so the easing step in
            // animateLayoutWidth grows for as long as the view stays attached.
            setTimeListener { _, totalTime, _ ->
                animateLayoutWidth(this@ProgressiveWelvaLiaView, totalTime)
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Saves the width reached so far, so onAttachedToWindow can restore it on reattach.
        val currentLayoutPercent = getCurrentLayoutPercent()
        viewModel?.savingsHelper?.lastOffset = currentLayoutPercent
        // Cancelling the animator and clearing its listeners stops the per-frame callback, which
        // refers to this view, from running after detach.
        animator?.apply {
            cancel()
            setTimeListener(null)
            removeAllListeners()
        }
        animator = null
        super.onDetachedFromWindow()
    }

    companion object {
        const val INITIAL_VALUE = 0

        // Eases the bar's width toward the reported progress, or resets it once progress drops to zero.
        private fun animateLayoutWidth(welvaLiaView: ProgressiveWelvaLiaView, totalTime: Long) {
            val currentLayoutPercent = welvaLiaView.getCurrentLayoutPercent()
            val nextLayoutPercent = welvaLiaView.viewModel?.dealLiveData?.value?.progress ?: 0f
            when {
                currentLayoutPercent < nextLayoutPercent -> {
                    // The blend factor is half the elapsed seconds, capped at 1, so it reaches 1
                    // after two seconds; at 500 ms it is 0.25.
                    val animationPercent = (totalTime / DateUtils.SECOND_IN_MILLIS.toFloat() * 0.5f).let {
                        if (it > 1f) 1f else it
                    }
                    // Each frame moves the bar by that fraction of the remaining gap. For example,
                    // a current width of 0.2, a target of 0.6 and a factor of 0.25 give 0.3. A
                    // nonzero target below the current width leaves the bar unchanged.
                    welvaLiaView.setLayoutConstraintWidthPercent(currentLayoutPercent * (1f - animationPercent) + nextLayoutPercent * animationPercent)
                }

                // A target of zero, which includes a missing view model or deal, sets the bar to
                // empty at once instead of easing it down.
                nextLayoutPercent == 0f && currentLayoutPercent != 0f -> {
                    welvaLiaView.setLayoutConstraintWidthPercent(nextLayoutPercent)
                }
            }
        }
    }
}
