package app.store2

import com.apollographql.apollo.api.internal.ResponseReader as Reader

/**
 * Wraps StoreMinimalFragmentMapper.parse so it can be passed as a (Reader) -> StoreMinimalFragment
 * function.
 */
object FragmentReaderFunction : (Reader) -> StoreMinimalFragment {
  override fun invoke(reader: Reader): StoreMinimalFragment {
    return StoreMinimalFragment.StoreMinimalFragmentMapper.parse(reader)
  }
}
