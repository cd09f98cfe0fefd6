/*
 * Turns each list item into a ProductListItem.Part by passing PriceReader to the item reader's c
 * method.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

object ResultReader : (ResponseReader.ListItemReader) -> ProductListItem.Part {
    override fun invoke(input: ResponseReader.ListItemReader): ProductListItem.Part = input.c(PriceReader)
}
