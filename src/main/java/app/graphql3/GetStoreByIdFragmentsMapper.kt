/*
 * Reads one getStoreById object: its required __typename, then a StoreFragment2 built by
 * StoreReader3 and wrapped in Fragments. Either value being null throws a NullPointerException.
 */
package app.graphql3

import app.store2.StoreFragment2
import com.apollographql.apollo.api.internal.ResponseReader

object GetStoreByIdFragmentsMapper : (ResponseReader) -> GetStoreByIdQuery.GetStoreById {
  override fun invoke(reader: ResponseReader): GetStoreByIdQuery.GetStoreById = GetStoreByIdQuery.GetStoreById(reader.readString(GetStoreByIdQuery.GetStoreById.FIELDS[0])!!,
      GetStoreByIdQuery.GetStoreById.Fragments(reader.readFragment<StoreFragment2>(GetStoreByIdQuery.GetStoreById.Fragments.FIELDS[0],
      StoreReader3())!!))
}
