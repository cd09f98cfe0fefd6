package storeformat

import app.deals.mapping.CouponUtils
import app.store2.StoreFragment2

/** The store's id as analytics events report it. */
fun StoreFragment2.analyticsId(): String = CouponUtils.getStoreId(this)

fun StoreFragment2.displayName(): String = CouponUtils.getStoreName(this)

/** The store's web address, shown under its name. */
fun StoreFragment2.subtitle(): String = fragments.storeDisplayFragment.fragments.storeMinimalFragment.url
