/*
 * Reads one list item as an object through ProductSearchMetaReader, and the cast to a non-null
 * ProductSearchResult fails if that item is null.
 */
package app.graphql3

import app.graphql3.ProductSearch.ProductSearchResult
import com.apollographql.apollo.api.internal.ResponseReader

object ProductSearchFieldReader : Function1<ResponseReader.ListItemReader, ProductSearchResult> {

    @Override
    override fun invoke(reader: ResponseReader.ListItemReader): ProductSearchResult {
        return reader.readObject(ProductSearchMetaReader) as ProductSearchResult
    }
}
