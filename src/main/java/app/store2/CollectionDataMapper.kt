package app.store2

import com.apollographql.apollo.api.internal.ResponseReader as Reader

object CollectionDataMapper : Function1<Reader.ObjectReader, SearchProductSizesChild2> {
    /**
     * The cast throws ClassCastException if PairReader yields any other type.
     */
    override fun invoke(reader: Reader.ObjectReader): SearchProductSizesChild2 =
        reader.readObject(PairReader) as SearchProductSizesChild2
}
