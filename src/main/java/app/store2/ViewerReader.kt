/*
 * Reads one SearchProductSizesFragment.Child from a list item by delegating to
 * SearchProductSizesFragmentReader and casting; any other result type throws ClassCastException.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

class ViewerReader : Function1<ResponseReader.ListItemReader, SearchProductSizesFragment.Child> {
    override fun invoke(reader: ResponseReader.ListItemReader): SearchProductSizesFragment.Child {
        return reader.readObject(SearchProductSizesFragmentReader) as SearchProductSizesFragment.Child
    }

    companion object {
        val instance = ViewerReader()
    }
}
