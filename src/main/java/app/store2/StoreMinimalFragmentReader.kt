package app.store2

import en.Function1
import app.support.l_2
import o2.d_2

/**
 * Same delegation as StoreSaleParser; StoreDealFragment.Parser.StoreMapper uses this one for
 * Store.
 */
object SaleParser : l_2(1), Function1<d_2, StoreMinimalFragment> {
    override fun invoke(reader: d_2): StoreMinimalFragment {
        return StoreMinimalFragment.parse(reader)
    }
}
