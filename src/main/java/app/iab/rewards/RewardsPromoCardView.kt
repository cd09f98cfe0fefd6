/*
 * Renders the rewards promo card for a rewards view model. Construction inflates the card layout,
 * checks that each required child view exists and keeps three of them in a holder. renderViewModel
 * then fills the title from the model's header. It picks the description string and the icon
 * drawable through the model's resource selector, which chooses between two resources each time.
 */
package app.iab.rewards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import app.text.BindableFrameLayout
import app.util.ObserverBag
import app.theme.ThemeUtils
import com.ixdabex.honeyandroid.R
import ui.binding.PriceViewHolder

class RewardsPromoCardView @JvmOverloads constructor(context: Context,  attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : BindableFrameLayout<RewardsViewModel>(context, attrs, defStyleAttr) {

    val binding: PriceViewHolder

    init {
        // The layout is inflated without attaching, so the returned view is the layout's own root;
        // it is then added as a child of this frame.
        val rootView = LayoutInflater.from(context).inflate(R.layout.iab_rewards_promo_card, this, false)
        addView(rootView)

        binding = rootView.run {
                // A missing view fails at construction with a NullPointerException naming its
                // resource, not later at render time.
                val titleText: TextView = findViewById(R.id.description)
                    ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.description)}")
                val iconImage: ImageView = findViewById(R.id.gold_image)
                    ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.gold_image)}")
                // The logo must be present in the layout, but it is not kept in the binding
                findViewById<ImageView>(R.id.logo)
                    ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.logo)}")
                val subtitleText: TextView = findViewById(R.id.text)
                    ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.text)}")
                val allViews = rootView as CardView
                PriceViewHolder(titleText, iconImage, subtitleText)
            }

    }

    /**
     * Reads only the model's header and resource selector. The lifecycle owner and the observer
     * bag are not used here.
     */
    override fun renderViewModel(viewModel: RewardsViewModel, lifecycleOwner: LifecycleOwner, disposable: ObserverBag) {
        viewModel.run {
            ThemeUtils.setText(binding.titleText, header)
            val stringId = resourceProvider.resolve(R.string.iab_rewards_description, R.string.iab_rewards_description_paypal_legal)
            binding.priceText.setText(stringId)
            val drawable = resourceProvider.resolve(R.drawable.iab_ic_honey_gold_bag, R.drawable.iab_trophy_rewards_2)
            binding.iconImage.setImageResource(drawable)
        }
    }

}
