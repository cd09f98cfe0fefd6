package app.graphql3

import app.store2.StoreDisplayFragment
import en.Function1
import o2.ResponseReader

/**
 * Wraps StoreDisplayFragment.invoke as a Function1 so it can be passed as a mapper.
 */
object FragmentMapper4 : Function1<ResponseReader, StoreDisplayFragment> {

  override fun invoke(reader: ResponseReader): StoreDisplayFragment {
    return StoreDisplayFragment.invoke(reader)
  }
}
