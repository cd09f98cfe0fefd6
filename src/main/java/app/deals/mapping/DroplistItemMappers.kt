package app.deals.mapping

import app.store2.ProductFragment as ProductFragment2
import app.store2.StoreDisplayFragment

/** The product id of a droplist item, which the droplist and variant sheet are keyed by. */
fun ProductFragment2.getProductCodeOf(): String = fragments.productDisplayFragment.fragments.productMinimalFragment.productId

fun StoreDisplayFragment.getStoreIdOf(): String = fragments.storeMinimalFragment.storeId

fun StoreDisplayFragment.getStoreNameOf(): String = fragments.storeMinimalFragment.name
