/*
 * Orders Store objects by name with compareValues, so names compare in their natural order.
 */
package app.productgrid

import com.ixdabex.honeyandroid.api.honey.model.Store

class StoreNameComparator<T> : Comparator<Store> {
    override fun compare(store1: Store, store2: Store): Int {
        return compareValues(store1.name, store2.name)
    }
}
