/*
 * Builds a banner card once at construction. It uses region checks from a Koin-resolved selector
 * to choose its legal label, image, subtitle icon, subtitle text and description. It also wires
 * click dispatchers on the icon and the button, then sends a view-tracking event. Binding only
 * attaches a FilterOptionItem and lifecycle owner to the card binding. dismissBanner writes a
 * false banner state to user preferences, then runs the bound item's onClick.
 */
package app.explore3

import android.content.Context
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import app.clicks.ClickDispatcher
import app.clicks2.ClickDispatcher as IndexedClickListener
import app.databinding.CardBinding2
import app.reward.ui.RewardIconSelector
import app.repository.UserPreferences
import androidx.core.text.toSpannable as toSpannableString
import analytics.SdataTracker
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.events.Explore2GoldBannerView
import org.koin.core.context.GlobalContext

class GoldBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr), BindableView<FilterOptionItem>
{

    /**
     * Both dependencies are looked up in the global Koin context on each access, so Koin must
     * already hold them when the view is constructed.
     */
    private val settingsRepositoryLazy = SettingsRepositoryLazy()
    private val settingsRepository: UserPreferences
        get() = settingsRepositoryLazy.value

    private val legalResourceLazy = LegalResourceLazy()
    private val legalResourceProvider: RewardIconSelector
        get() = legalResourceLazy.value

    val binding: CardBinding2

    init {
        val inflater = LayoutInflater.from(context)

        binding = CardBinding2.inflate(inflater, this, true)

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        layoutParams = ViewGroup.LayoutParams(-1, -2)

        val onCloseClick = ClickDispatcher(9, this)
        binding.icon.setOnClickListener(onCloseClick)

        val legalTextResId = legalResourceProvider.pickByRegion(
            R.string.gold_banner_legal_text,
            R.string.gold_banner_legal_text_paypal_legal
        )
        // The cast needs the chosen string resource to carry styling markup, since getText returns
        // a SpannedString only then; a plain string would fail the cast.
        val labelText = binding.root.context.getText(legalTextResId) as SpannedString
        val parsedLabelText = labelText.toSpannableString()

        val button = binding.button
        button.text = parsedLabelText

        val buttonClick = IndexedClickListener(10, this)
        button.setOnClickListener(buttonClick)

        val imageResId = legalResourceProvider.pickByRegion(
            R.drawable.gc_illustration,
            R.drawable.onboarding_learn_more_2
        )
        binding.image.setImageResource(imageResId)

        // isUnitedStates is queried separately for the icon and the text, so both follow the same
        // check.
        val compoundResId = if (legalResourceProvider.isUnitedStates())
            R.drawable.ic_trophy_rewards_circle_24
        else
            R.drawable.ic_gold_coin_24
        val subtitle = binding.subtitle
        subtitle.setCompoundDrawablesWithIntrinsicBounds(compoundResId, 0, 0, 0)

        val subtitleResId = if (legalResourceProvider.isUnitedStates())
            R.string.paypal_legal_gold_rewards
        else
            R.string.gold_rewards
        val subtitleText = context.resources.getString(subtitleResId)
        subtitle.text = subtitleText

        val rawLoremResId = legalResourceProvider.pickByRegion(
            R.string.gold_banner_description,
            R.string.gold_banner_description_paypal_legal
        )
        val loremText = context.resources.getString(rawLoremResId)
        binding.titleText.text = loremText

        // The event is sent per construction, not per bind, so rebinding a view does not resend
        // it.
        SdataTracker.fillAndSend(Explore2GoldBannerView())
    }

    /**
     * Nothing is released here; the binding keeps its last view model until the next bind.
     */
    override fun onRecycled() {

    }

    /**
     * Setting both lets the layout's data bindings observe the item; dismissBanner later reads
     * this same viewModel.
     */
    override fun bind(viewModel: FilterOptionItem, lifecycleOwner: LifecycleOwner) {
        binding.viewModel = viewModel
        binding.lifecycleOwner = lifecycleOwner
    }

    // resolves the dependency from Koin on every access
    private class SettingsRepositoryLazy: Lazy<UserPreferences> {
        override val value: UserPreferences
            get() = GlobalContext.get().get<UserPreferences>()

        override fun isInitialized(): Boolean = true
    }

    // resolves the dependency from Koin on every access
    private class LegalResourceLazy: Lazy<RewardIconSelector> {
        override val value: RewardIconSelector
            get() = GlobalContext.get().get<RewardIconSelector>()

        override fun isInitialized(): Boolean = true
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * The preference is written before the callback runs; if no view model is bound, only the
         * preference changes.
         */
        fun dismissBanner(view: GoldBannerView) {
            view.settingsRepository.updateGoldBannerState(false)

            with (view.binding) {
                viewModel?.onClick?.invoke()
            }
        }
    }
}
