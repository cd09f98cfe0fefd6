/*
 * Builds a SearchProductSizesFragment by reading FIELDS entries 0, 1 and 2 in turn, passing each
 * list item to ViewerReader.instance.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object ProductReader2 : (ResponseReader) -> SearchProductSizesFragment {
    override fun invoke(reader: ResponseReader): SearchProductSizesFragment {
        val __typename = reader.readString(SearchProductSizesFragment.FIELDS[0])!!
        val viewerProduct = reader.readList(SearchProductSizesFragment.FIELDS[1], ViewerReader.instance)?.map { it!! }
        // A missing label throws here, after the list is already read.
        val label = reader.readString(SearchProductSizesFragment.FIELDS[2])!!
        // A null list element throws above.
        return SearchProductSizesFragment(__typename, viewerProduct, label)
    }
}
