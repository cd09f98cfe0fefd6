package app.store2

import en.Function1
import app.support.l_2
import o2.d_2

object StoreSaleParser : l_2(1), Function1<d_2, StoreMinimalFragment> {
    override fun invoke(reader: d_2): StoreMinimalFragment {
        // Adapts StoreMinimalFragment.parse to Function1 so readers can take it as a mapper.
        return StoreMinimalFragment.parse(reader)
    }
}
