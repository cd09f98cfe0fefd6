/*
 * Reads one list item as a StoreSource.Tag by passing the item's object to ItemMapper.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

object GetStoreMapper : (ResponseReader.ListItemReader) -> StoreSource.Tag {
  override fun invoke(reader: ResponseReader.ListItemReader): StoreSource.Tag = reader.readObject<StoreSource.Tag>(ItemMapper)
}
