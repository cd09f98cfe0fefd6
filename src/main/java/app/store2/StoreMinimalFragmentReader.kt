package app.store2

import kotlin.jvm.internal.Lambda as l_2
import com.apollographql.apollo.api.internal.ResponseReader as d_2

/**
 * Same delegation as StoreSaleParser; StoreDealFragment.Parser.StoreMapper uses this one for
 * Store.
 */
object SaleParser : l_2<StoreMinimalFragment>(1), Function1<d_2, StoreMinimalFragment> {
    override fun invoke(reader: d_2): StoreMinimalFragment {
        return StoreMinimalFragment.StoreMinimalFragmentMapper.parse(reader)
    }
}
