/*
 * Wraps StoreMinimalFragment.StoreMinimalFragmentMapper.parse as a function from ResponseReader to
 * StoreMinimalFragment, adding no reading logic of its own.
 */
package app.store2

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object StoreSaleParser : Lambda<StoreMinimalFragment>(1), Function1<ResponseReader, StoreMinimalFragment> {
    override fun invoke(reader: ResponseReader): StoreMinimalFragment {
        return StoreMinimalFragment.StoreMinimalFragmentMapper.parse(reader)
    }
}
