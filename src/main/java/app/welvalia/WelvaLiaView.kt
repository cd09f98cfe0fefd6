/*
 * Renders an ApplyCouponsViewModel as a card. Tapping the card starts coupon testing, and
 * renderViewModel binds the progress frame's visibility to the loading state and binds the title
 * and card description to the label state. The layout is inflated and added as a child during
 * construction, and the holder is built by hand, throwing NullPointerException if any required
 * child is absent. On each render, the current title is reported as shown when checkout is not
 * enabled.
 */
package app.welvalia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.text.BindableFrameLayout
import app.theme.ThemeUtils
import app.util.ObserverBag
import app.view.ViewUtils
import com.ixdabex.honeyandroid.R
import ui.binding.CouponViewHolder

class WelvaLiaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableFrameLayout<Any>(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot set to false and then added explicitly, so the inflated root
     * becomes a child of this view.
     */
    val binding = LayoutInflater.from(context).inflate(R.layout.iab_testing_codes_view, this, false).apply {
        addView(this)
    }.run {
        val applyCouponsText = ViewBindings.findChildViewById<TextView>(this, R.id.apply_coupons) ?: throw NullPointerException(
            "Missing required view with ID: ${resources.getResourceName(R.id.apply_coupons)}"
        )
        val graphLeyout = ViewBindings.findChildViewById<ConstraintLayout>(this, R.id.graph_background) ?: throw NullPointerException(
            "Missing required view with ID: ${resources.getResourceName(R.id.graph_background)}"
        )
        val playButton = ViewBindings.findChildViewById<ImageView>(this, R.id.play_button) ?: throw NullPointerException(
            "Missing required view with ID: ${resources.getResourceName(R.id.play_button)}"
        )
        val frame = ViewBindings.findChildViewById<FrameLayout>(this, R.id.progress_layout) ?: throw NullPointerException(
            "Missing required view with ID: ${resources.getResourceName(R.id.progress_layout)}"
        )
        val card = ViewBindings.findChildViewById<CardView>(this, R.id.testing_graph_layout) ?: throw NullPointerException(
            "Missing required view with ID: ${resources.getResourceName(R.id.testing_graph_layout)}"
        )

        CouponViewHolder(applyCouponsText, frame, card)
    }.also {
        it.card.setOnClickListener {
            // Reads the bound model at click time; the tap does nothing unless that model is an
            // ApplyCouponsViewModel.
            val viewModel = viewModel
            if (viewModel is ApplyCouponsViewModel) {
                viewModel.applyCoupons(null)
            }
        }
    }

    /**
     * Returns silently when no model is bound; a bound model of another type throws at the cast.
     */
    fun applyCode(feature: String) {
        (viewModel as ApplyCouponsViewModel?)?.checkoutViewModel?.payPalAnalyticsHookService
            ?.onSavingsLinkPressed(feature)
    }

    override fun renderViewModel(viewModel: Any, lifecycleOwner: LifecycleOwner, observerBag: ObserverBag) {
        val viewModel = viewModel as ApplyCouponsViewModel
        // Refreshes the minutes-ago message only once a status has been posted, so a rebind
        // updates a count that is already showing.
        if (viewModel.statusLiveData.value != null) {
            viewModel.updateTestedTimeAgo()
        }
        binding.run {
            ViewUtils.bindVisibility(frame, viewModel.loadingState, lifecycleOwner, observerBag)
            ThemeUtils.bindText(titleText, viewModel.uiState, lifecycleOwner, observerBag)
            ViewUtils.bindContentDescription(card, viewModel.uiState, lifecycleOwner, observerBag)
            // Captured at this point and passed on as the feature name: whatever the title shows
            // right after binding.
            val feature = titleText.text.toString()

            viewModel.checkoutViewModel.apply {
                if (!isCheckoutEnabled()) {
                    onApplyCodesShown(feature)
                }
            }
        }
    }
}
