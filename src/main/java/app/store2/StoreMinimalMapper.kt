/*
 * Function-typed wrapper that delegates reading a StoreMinimalFragment to
 * StoreMinimalFragment.StoreMinimalFragmentMapper.parse.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object StoreMinimalMapper : (ResponseReader) -> StoreMinimalFragment {
  override fun invoke(reader: ResponseReader): StoreMinimalFragment =
      StoreMinimalFragment.StoreMinimalFragmentMapper.parse(reader)
}
