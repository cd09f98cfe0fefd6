/*
 * Turns one list element into a StoreFragment2.Tag by delegating to SearchItemDetailReader and
 * casting the result.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

object SearchItemOptionReader : Function1<ListItemReader, StoreFragment2.Tag> {
     override fun invoke(reader: ListItemReader): StoreFragment2.Tag  = reader.readObject(SearchItemDetailReader) as StoreFragment2.Tag
}
