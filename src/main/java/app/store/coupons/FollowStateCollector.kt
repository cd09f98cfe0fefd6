/*
 * Stores the dialog from updating couponActionHandler with the pair's boolean; a missing handler
 * stores null.
 */
package app.store.coupons

import app.store2.StoreFragment2
import com.ixdabex.honeyandroid.ui.store.storeCoupons.StoreCouponsFragment

suspend fun StoreCouponsFragment.collectFollowState(pair: Pair<Boolean, StoreFragment2?>) {
  pendingOption = couponActionHandler?.update(pair.first)?.currentDialog
}
