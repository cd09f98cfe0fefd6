/*
 * Footer item holding two callbacks and a LiveData of the footer text attribute, which is chosen
 * on the IO dispatcher through a lazily fetched selector. Any two footers count as both the same
 * item and the same content.
 */
package rewards.footer

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.adapter.Item
import app.reward.ui.RewardIconSelector as AttrSelector
import app.repository.HoneyUrls as CoreService
import app.di3.DefaultProvider
import app.text.StringResourceModel
import com.ixdabex.honeyandroid.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlinx.coroutines.Dispatchers

class RewardsFooterViewModel(
    val primaryAction: () -> Unit,
    val secondaryAction: () -> Unit
) : Item, KoinComponent {
    // The app's URL provider (the terms click reads it); a store service would need a store id.
    val coreServiceLazy: Lazy<CoreService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CoreService.instance
    }
    /**
     * SYNCHRONIZED lets one thread create the selector while others wait, so the lookup runs once
     * even if the IO block races other threads.
     */
    val rewardsServiceLazy: Lazy<AttrSelector> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DefaultProvider.get<AttrSelector>()
    }
    /**
     * The block starts when the LiveData first gets an active observer, runs on IO and emits a
     * single value.
     */
    val learnMoreText: LiveData<StringResourceModel> = liveData(Dispatchers.IO) {
        // pickByRegion gets the default text attribute and the PayPal legal one, and its choice
        // becomes attributeId.
        emit(StringResourceModel(
            0, attributeId = rewardsServiceLazy.value.pickByRegion(
                R.attr.iab_rewards_footer_text,
                R.attr.iab_rewards_footer_text_paypal_legal
            )
        ))
    }

    // Item
    override fun isSameItem(item: Item) = item is RewardsFooterViewModel
    /**
     * Every footer matches every other footer, so a list never treats a new footer as changed
     * content.
     */
    override fun isSameContent(other: Item, isFromUser: Boolean) = other is RewardsFooterViewModel
}
