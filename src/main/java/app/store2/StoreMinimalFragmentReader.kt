/*
 * Forwards a ResponseReader to StoreMinimalFragment.StoreMinimalFragmentMapper.parse;
 * StoreDealFragment.Parser.StoreMapper uses it to read a store's fragment data.
 */
package app.store2

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object SaleParser : Lambda<StoreMinimalFragment>(1), Function1<ResponseReader, StoreMinimalFragment> {
    override fun invoke(reader: ResponseReader): StoreMinimalFragment {
        return StoreMinimalFragment.StoreMinimalFragmentMapper.parse(reader)
    }
}
