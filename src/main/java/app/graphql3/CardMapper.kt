/*
 * Reads one list item as an object with DroplistItemReader and casts it to GetDroplistByUserId; a
 * null or other type fails.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

val CardMapper: (ResponseReader.ListItemReader) -> MobileDroplistItemAndSuggestionsQuery.GetDroplistByUserId = { reader: ResponseReader.ListItemReader ->
    reader.readObject(DroplistItemReader) as MobileDroplistItemAndSuggestionsQuery.GetDroplistByUserId
}
