/*
 * A singleton one-argument function that reads a StoreDisplayFragment by handing the reader to
 * StoreDisplayFragment.StoreDisplayFragmentMapper.read.
 */
package app.graphql3

import app.store2.StoreDisplayFragment
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object ReadPagedWrapperFn : Lambda<StoreDisplayFragment>(1), Function1<ResponseReader, StoreDisplayFragment> {
    override fun invoke(reader: ResponseReader): StoreDisplayFragment {
        return StoreDisplayFragment.StoreDisplayFragmentMapper.read(reader)
    }
}
