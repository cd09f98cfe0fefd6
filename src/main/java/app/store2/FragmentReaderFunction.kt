/*
 * Wraps StoreMinimalFragmentMapper.parse as a function value, for callers that take a
 * ResponseReader-to-StoreMinimalFragment function.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object FragmentReaderFunction : (ResponseReader) -> StoreMinimalFragment {
  override fun invoke(reader: ResponseReader): StoreMinimalFragment {
    return StoreMinimalFragment.StoreMinimalFragmentMapper.parse(reader)
  }
}
