/*
 * Reads one list element as a StoreFrontQuery.Product2 object through EntryMapper; a null element
 * stays null.
 */
package app.graphql3

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object OffersMapper : Lambda<StoreFrontQuery.Product2?>(1),
    (ResponseReader.ListItemReader) -> StoreFrontQuery.Product2? {
    override fun invoke(reader: ResponseReader.ListItemReader): StoreFrontQuery.Product2? {
        return reader.readObject(EntryMapper)
    }
}
