package app.graphql3

import en.Function1
import o2.ResponseReader

/**
 * Each list item is read as a nested object through StoreNodeMapper.
 */
object ResultMapper2 : Function1<ResponseReader.ListItemReader, GetSimpleCollectionsQuery.GetSimpleCollectionsStore> {
  override fun invoke(reader: ResponseReader.ListItemReader): GetSimpleCollectionsQuery.GetSimpleCollectionsStore {
    return reader.readObject(StoreNodeMapper)
  }

}
