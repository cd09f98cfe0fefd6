/*
 * A predicate that is true when any followed store's id equals the given name; it is false for an
 * empty list.
 */
package app.inAppBrowser

import stores.followed.SimpleStoresFollowed

class StoreNameMatcher(private val storeName: String) : (List<SimpleStoresFollowed>) -> Boolean {

    override fun invoke(stores: List<SimpleStoresFollowed>): Boolean{
        return stores.any { it.storeId == storeName }
    }
}
