/*
 * Reads one list item as an object through PairReader and casts it to
 * SearchProductSizesFragment.Child2. Any other result makes the cast throw.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object CollectionDataMapper : Function1<ResponseReader.ListItemReader, SearchProductSizesFragment.Child2> {
    override fun invoke(reader: ResponseReader.ListItemReader): SearchProductSizesFragment.Child2 =
        reader.readObject(PairReader) as SearchProductSizesFragment.Child2
}
