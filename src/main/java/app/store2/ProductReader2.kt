package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object ProductReader2 : (ResponseReader) -> SearchProductSizesFragment {
    override fun invoke(reader: ResponseReader): SearchProductSizesFragment {
        val __typename = reader.c(SearchProductSizesFragment.FIELDS[0])!!
        val viewerProduct = reader.e(SearchProductSizesFragment.FIELDS[1], ViewerReader.instance)?.map { it!! }
        val label = reader.c(SearchProductSizesFragment.FIELDS[2])!!
        // The constructor takes label before viewerProduct, the reverse of read order. A null list
        // element throws above.
        return SearchProductSizesFragment(__typename, label, viewerProduct)
    }
}
