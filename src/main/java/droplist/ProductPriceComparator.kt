/*
 * Orders droplist items newest first by created; longValueExact throws when a value has a fraction
 * or exceeds the long range.
 */
package droplist

import app.store2.DroplistFragment
import java.math.BigDecimal

/**
 * Sorts droplist items by descending [DroplistFragment.created] value.
 */
class ProductPriceComparator : Comparator<DroplistFragment> {
    override fun compare(p1: DroplistFragment, p2: DroplistFragment) =
        (p2.created as BigDecimal).longValueExact().compareTo((p1.created as BigDecimal).longValueExact())
}
