/*
 * Exposes StoreDisplayFragment.StoreDisplayFragmentMapper as a plain reader function and hands the
 * whole fragment read to it.
 */
package app.graphql3

import app.store2.StoreDisplayFragment
import com.apollographql.apollo.api.internal.ResponseReader

object CouponListMapper : (ResponseReader) -> StoreDisplayFragment {
  override fun invoke(reader: ResponseReader): StoreDisplayFragment = StoreDisplayFragment.StoreDisplayFragmentMapper.read(reader)
}
