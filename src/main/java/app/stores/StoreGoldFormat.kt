package app.stores

import app.store2.SearchHoneyGoldBonusFragment
import app.store2.SearchStoreFragment
import app.timing.CyriVikManager
import app.util.formatWholeNumber

/** The bonus's smallest flat fee in points; none counts as 0. */
val SearchHoneyGoldBonusFragment.formatMinFlatFee: String get() = formatWholeNumber(minFlatFee ?: 0)

/** The bonus's largest flat fee in points; none counts as 0. */
val SearchHoneyGoldBonusFragment.formatMaxFlatFee: String get() = formatWholeNumber(maxFlatFee ?: 0)

/** The store's gold icon shows only where the gold feature is enabled for it. */
fun SearchStoreFragment.canDisplayStoreIcon(): Boolean = CyriVikManager.instance.goldCache.isFeatureEnabled(storeId)
