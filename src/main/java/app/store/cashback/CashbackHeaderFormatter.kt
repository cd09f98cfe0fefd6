/*
 * Builds the cashback header text model for a store. buildHeader returns an empty model (resource
 * 0) when gold is switched off, when there is no offer, or when the offer has no rewards.
 * Otherwise it gets attribute ids from a shared, lazily created resolver and passes them to
 * cashbackHeader. cashbackHeader picks a text variant from the offer's fields and doubles the
 * amounts while a double-gold window is active.
 */
package app.store.cashback

import app.perf.log.AnalyticsContext
import app.text.StringResourceModel
import app.theme.ThemeAttrResolver
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.StoreCashbackOffer
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.StoreDoubleGold

/**
 * A single resolver is created on first use, under a lock, and then shared by all later calls.
 */
private val service: ThemeAttrResolver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ThemeAttrResolver() }

fun Store.buildHeader(isExtension: Boolean): StringResourceModel {
    if (!AnalyticsContext.showGold) {
        return StringResourceModel(0)
    } else if (currentCashbackOffer?.let { !it.hasRewards } == true) {
        return StringResourceModel(0)
    }
    val offer = currentCashbackOffer ?: return StringResourceModel(0)

    return with(service) {
        cashbackHeader(
            offer,
            resolve(R.attr.iab_header_points_range, R.attr.iab_header_points_range_paypal_legal),
            resolve(R.attr.iab_header_cashback_fixed, R.attr.iab_header_cashback_fixed_paypal_legal),
            resolve(R.attr.iab_header_cashback_range, R.attr.iab_header_cashback_range_paypal_legal),
            R.attr.iab_header_cashback_default,
            isActive(this@buildHeader.doubleGold) && isExtension
        )
    }
}

/** Double gold counts while now lies between its start and its expiry (an open end never ends). */
internal fun isActive(doubleGold: StoreDoubleGold?): Boolean {
    val now = System.currentTimeMillis()
    // The start is inclusive and the expiry is exclusive. With no start and an expiry of 1000, a
    // time of 999 counts as active but 1000 does not.
    return doubleGold != null && (doubleGold.start ?: 0) <= now && now < (doubleGold.expires ?: Long.MAX_VALUE)
}

/** The header text of an offer: points range for flat fees, a fixed rate, or a percent range; amounts doubled under double gold. */
internal fun cashbackHeader(offer: StoreCashbackOffer?, pointsAttr: Int, fixedAttr: Int, rangeAttr: Int, defaultAttr: Int, doubled: Boolean): StringResourceModel {
    val factor = if (doubled) 2 else 1
    // toInt truncates, so 1.5 doubled gives "3%" and 2.5 undoubled gives "2%". A missing field
    // stays null rather than becoming text.
    fun amount(value: Float?) = value?.let { (it * factor).toInt().toString() }
    fun percent(value: Float?) = value?.let { "${(it * factor).toInt()}%" }
    // The branches are checked in order, so a flat fee wins over a fixed rate, and a fixed rate
    // wins over a percent range.
    return when {
        // buildHeader never passes null here, but a direct caller that does gets the default
        // attribute.
        offer == null -> StringResourceModel(0, attributeId = defaultAttr)
        offer.hasFlatFee -> StringResourceModel(0, amount(offer.minFlatFee), amount(offer.maxFlatFee), attributeId = pointsAttr)
        offer.hasFixedRatePercent -> StringResourceModel(0, percent(offer.fixedRatePercent), attributeId = fixedAttr)
        offer.hasPercent -> StringResourceModel(0, percent(offer.minPercent), percent(offer.maxPercent), attributeId = rangeAttr)
        else -> StringResourceModel(0, attributeId = defaultAttr)
    }
}
