/*
 * Reads each list element as an object through MinimalStoreFragmentReader, and its result stays
 * nullable.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

object MinimalStoreReader : Lambda<StoreQuery.StoreMinimal?>(1), (ResponseReader.ListItemReader) -> StoreQuery.StoreMinimal? {
  override fun invoke(reader: ResponseReader.ListItemReader): StoreQuery.StoreMinimal? = reader.readObject(MinimalStoreFragmentReader)
}
