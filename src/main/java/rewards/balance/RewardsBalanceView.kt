/*
 * A card view that shows the user's rewards points. The constructor inflates the layout, checks
 * that all five required children exist and builds the binding, or throws with the id of the first
 * missing child. The learn-more text gets a click handler. renderViewModel then binds the view
 * model's formatted points text to the points label for the given lifecycle.
 */
package rewards.balance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.clicks3.ClickHandler
import app.text.BindableFrameLayout
import androidx.viewbinding.ViewBindings
import com.ixdabex.honeyandroid.databinding.IabRewardsBalanceViewBinding
import com.ixdabex.honeyandroid.R
import app.util.ObserverBag
import app.theme.ThemeUtils

class RewardsBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableFrameLayout<RewardsBalanceViewModel>(context, attrs, defStyleAttr) {

    private val binding: IabRewardsBalanceViewBinding

    init {
        // Inflated without attaching and then added explicitly, so the inflated CardView becomes
        // this layout's only child as placed here.
        val view = LayoutInflater.from(context).inflate(R.layout.iab_rewards_balance_view, this, false)
        addView(view)
        // Tracks the id being looked up, so the exception below reports the first child that was
        // not found.
        var missingId = R.id.cl_redeem
        var inflated: IabRewardsBalanceViewBinding? = null
        val clRedeem = ViewBindings.findChildViewById<android.view.View>(view, R.id.cl_redeem) as ConstraintLayout?
        if (clRedeem != null) {
            missingId = R.id.tv_learn_more
            val tvLearnMore = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_learn_more) as TextView?
            if (tvLearnMore != null) {
                missingId = R.id.tv_points
                val tvPoints = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_points) as TextView?
                if (tvPoints != null) {
                    missingId = R.id.tv_redeem_label
                    val tvRedeemLabel = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_redeem_label) as TextView?
                    if (tvRedeemLabel != null) {
                        missingId = R.id.tv_track_your_rewards
                        val tvTrackYourRewards = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_track_your_rewards) as TextView?
                        if (tvTrackYourRewards != null) {
                            // Built only when every lookup succeeded; the root must be a CardView,
                            // otherwise the cast throws.
                            inflated = IabRewardsBalanceViewBinding(
                                view as CardView,
                                clRedeem,
                                tvLearnMore,
                                tvPoints,
                                tvRedeemLabel,
                                tvTrackYourRewards
                            )
                        }
                    }
                }
            }
        }
        // inflated stays null if any lookup failed, which turns into an exception naming
        // missingId.
        binding = inflated
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // The click handler receives the constant 6 and this view.
        binding.tvLearnMore.setOnClickListener(ClickHandler(6, this))
    }

    override fun renderViewModel(
        viewModel: RewardsBalanceViewModel,
        lifecycleOwner: LifecycleOwner,
        disposable: ObserverBag
    ) {
        // Observes the points LiveData for as long as lifecycleOwner is active, and the observer
        // is collected in the given bag so it can be disposed of later.
        ThemeUtils.bindText(binding.tvPoints, viewModel.points, lifecycleOwner, disposable)
    }
}
