/*
 * Reads one list item as an object with StoreNodeReader and casts it to AutocompleteStore; a null
 * or other type fails.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

val FragmentMapper: (ResponseReader.ListItemReader) -> AutocompleteQuery.AutocompleteStore = { reader: ResponseReader.ListItemReader ->
    reader.readObject(StoreNodeReader) as AutocompleteQuery.AutocompleteStore
}
