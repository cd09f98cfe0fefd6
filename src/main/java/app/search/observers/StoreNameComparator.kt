/*
 * Orders stores by name in ascending order through compareValues, where a null name sorts first.
 */
package app.search.observers

import com.ixdabex.honeyandroid.api.honey.model.Store

class StoreNameComparator : Comparator<Store> {

    override fun compare(s1: Store, s2: Store): Int {
        return compareValues(s1.name, s2.name)
    }
}
