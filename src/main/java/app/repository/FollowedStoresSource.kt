/*
 * Declares a suspending call to follow a store with an offer, a state flow of booleans, and a
 * lookup of followed store ids for a user.
 */
package app.repository

import app.store2.ProductOfferFragment
import kotlinx.coroutines.flow.StateFlow

interface FollowedStoresSource {
  suspend fun setStoreFollowed(
    userId:String?,
    storeId:String,
    offer: ProductOfferFragment
  ):Boolean
  fun observeFollowedStores():StateFlow<Boolean>
  fun getFollowedStoreIds(uid: String): Set<String>
}
