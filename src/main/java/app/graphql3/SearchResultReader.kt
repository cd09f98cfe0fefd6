/*
 * Turns each list item into a StoreSource.Link by passing LINK to the item reader's c method.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

object SearchResultReader : (ResponseReader.ListItemReader) -> StoreSource.Link {
    override fun invoke(input: ResponseReader.ListItemReader): StoreSource.Link = input.c(LINK)
}
