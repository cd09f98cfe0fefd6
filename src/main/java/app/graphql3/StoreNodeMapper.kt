/*
 * Builds StoreNodeReader.Store2 by reading __typename and then a StoreDisplayFragment through
 * StoreDisplayFragmentMapper, and wraps the fragment in StoreFragments. Both the type name and the
 * fragment are required, and a null for either throws NullPointerException.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.StoreDisplayFragment
import app.graphql3.StoreNodeReader.Store2

object StoreNodeMapper : Function1<ResponseReader, StoreNodeReader.Store2> {
  override fun invoke(reader: ResponseReader): StoreNodeReader.Store2 {
    val __typename = reader.readString(Store2.RESPONSE_FIELDS[0])
    val storeDisplayFragment = reader.readFragment<StoreDisplayFragment>(Store2.StoreFragments.RESPONSE_FIELDS[0],
        StoreDisplayFragmentMapper)
    val fragments = Store2.StoreFragments(
      storeDisplayFragment = storeDisplayFragment!!
    )
    return Store2(
      __typename = __typename!!,
      fragments = fragments
    )
  }
}
