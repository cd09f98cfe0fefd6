package app.store.cashback

import app.config.FeatureFlags
import app.di3.DefaultProvider
import app.text.StringResourceModel
import app.theme.ThemeAttrResolver
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import org.koin.core.component.get

/**
 * Resolved once, on first header build, and then shared.
 */
private val service: ThemeAttrResolver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DefaultProvider.get<ThemeAttrResolver>() }

fun Store.buildHeader(isExtension: Boolean): StringResourceModel {
    if (!FeatureFlags.cashbackEnabled) {
        return StringResourceModel(0)
    } else if (currentCashbackOffer?.let { !it.hasRewards } == true) {
        return StringResourceModel(0)
    }
    // Every early exit returns StringResourceModel(0): flag off, an offer without rewards, or no
    // offer.
    val offer = currentCashbackOffer ?: return StringResourceModel(0)

    return with(service) {
        fn.j_2.n(
            offer,
            resolve(R.attr.iab_header_points_range, R.attr.iab_header_points_range_paypal_legal),
            resolve(R.attr.iab_header_cashback_fixed, R.attr.iab_header_cashback_fixed_paypal_legal),
            resolve(R.attr.iab_header_cashback_range, R.attr.iab_header_cashback_range_paypal_legal),
            R.attr.iab_header_cashback_default,
            fn.j_2.p(this@buildHeader.doubleGold) && isExtension
        )
    }
}
