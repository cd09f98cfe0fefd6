/*
 * Passes the reader to StoreMinimalFragment.StoreMinimalFragmentMapper.parse and returns the
 * resulting StoreMinimalFragment unchanged.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object SearchProductSizesMapper : (ResponseReader) -> StoreMinimalFragment {
  override fun invoke(reader: ResponseReader): StoreMinimalFragment =
      StoreMinimalFragment.StoreMinimalFragmentMapper.parse(reader)
}
