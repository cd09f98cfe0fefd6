/*
 * Orders droplist entries by their created value, largest first, after casting it to BigDecimal
 * and converting it exactly to a long.
 */
package droplist

import app.store2.DroplistFragment
import java.math.BigDecimal

class PriceComparator : Comparator<DroplistFragment> {
    override fun compare(a: DroplistFragment, b: DroplistFragment): Int {
        val priceBCents = (b.created as BigDecimal).longValueExact()
        val priceACents = (a.created as BigDecimal).longValueExact()

        return priceBCents.compareTo(priceACents)
    }
}
