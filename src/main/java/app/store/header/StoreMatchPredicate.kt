package app.store.header

import stores.followed.SimpleStoresFollowed
import app.deals.mapping.CouponUtils

class StoreMatchPredicate(val header: StoreSource) : (List<SimpleStoresFollowed>) -> Boolean {
  override fun invoke(stores: List<SimpleStoresFollowed>): Boolean {
    // Followed entries are matched by a hash of the header's store, not the store itself.
    return stores.any { it.storeId == CouponUtils.calculateHash(header.store) }
  }
}
