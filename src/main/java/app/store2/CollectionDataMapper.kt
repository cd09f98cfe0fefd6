package app.store2

import com.apollographql.apollo.api.internal.ResponseReader as Reader

object CollectionDataMapper : Function1<Reader.ListItemReader, SearchProductSizesFragment.Child2> {
    /**
     * The cast throws ClassCastException if PairReader yields any other type.
     */
    override fun invoke(reader: Reader.ListItemReader): SearchProductSizesFragment.Child2 =
        reader.readObject(PairReader) as SearchProductSizesFragment.Child2
}
