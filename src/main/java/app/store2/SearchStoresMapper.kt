/*
 * Function-typed wrapper that delegates to StoreDisplayFragment.StoreDisplayFragmentMapper.read to
 * build a StoreDisplayFragment from the reader.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object SearchStoresMapper : (ResponseReader) -> StoreDisplayFragment {
  override fun invoke(reader: ResponseReader): StoreDisplayFragment =
      StoreDisplayFragment.StoreDisplayFragmentMapper.read(reader)
}
