/*
 * Checks whether any followed store has the header store's id, so an empty list gives false.
 */
package app.store.header

import stores.followed.SimpleStoresFollowed
import app.deals.mapping.CouponUtils

class StoreMatchPredicate(val header: StoreSource) : (List<SimpleStoresFollowed>) -> Boolean {
  override fun invoke(stores: List<SimpleStoresFollowed>): Boolean {
    return stores.any { it.storeId == CouponUtils.getStoreId(header.store) }
  }
}
