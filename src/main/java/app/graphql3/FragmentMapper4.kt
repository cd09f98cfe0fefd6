package app.graphql3

import app.store2.StoreDisplayFragment
import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps StoreDisplayFragmentMapper.read as a Function1 so it can be passed as a mapper.
 */
object FragmentMapper4 : Function1<ResponseReader, StoreDisplayFragment> {

  override fun invoke(reader: ResponseReader): StoreDisplayFragment {
    return StoreDisplayFragment.StoreDisplayFragmentMapper.read(reader)
  }
}
