/*
 * Reads each list element as an object and hands it to StoreNodeMapper to build a
 * GetSimpleCollectionsStore.
 */
package app.graphql3

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object ResultMapper2 : Function1<ResponseReader.ListItemReader, GetSimpleCollectionsQuery.GetSimpleCollectionsStore> {
  override fun invoke(reader: ResponseReader.ListItemReader): GetSimpleCollectionsQuery.GetSimpleCollectionsStore {
    return reader.readObject(StoreNodeMapper)
  }

}
