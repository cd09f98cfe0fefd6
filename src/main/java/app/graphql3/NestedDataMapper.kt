/*
 * Reads one list element as an object through DroplistCollectionMapper. A null element yields
 * null, so the resulting list can hold null sections.
 */
package app.graphql3

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object NestedDataMapper : Lambda<SimpleCollectionsQuery.GetSimpleCollectionsSection?>(1),
    (ResponseReader.ListItemReader) -> SimpleCollectionsQuery.GetSimpleCollectionsSection? {
    override fun invoke(reader: ResponseReader.ListItemReader): SimpleCollectionsQuery.GetSimpleCollectionsSection? {
        return reader.readObject(DroplistCollectionMapper)
    }
}
