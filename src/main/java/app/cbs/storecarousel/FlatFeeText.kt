package app.cbs.storecarousel

import app.analytics.AnalyticsTracker
import app.ui.style.TextStyle
import bits.CollectionUtils
import com.ixdabex.honeyandroid.R
import com.ixdabex.networkconfig.model.StoreCashbackOffer

/** A flat-fee offer as points: one value when min and max agree, else the range. */
internal fun AnalyticsTracker.flatFeeText(offer: StoreCashbackOffer, compact: Boolean): TextStyle =
    if (offer.minFlatFee == offer.maxFlatFee) {
        TextStyle(R.string.web_checkout_summary_flat_fee, CollectionUtils.formatPoints(offer.maxFlatFee))
    } else {
        TextStyle(R.string.store_directory_honey_gold_page_flat_fee_reward_range_item_description,
            CollectionUtils.formatPoints(offer.minFlatFee), CollectionUtils.formatPoints(offer.maxFlatFee))
    }
