package app.store2

import kotlin.jvm.functions.Function1

class ViewerReader : Function1<o2.d_2.a_2, SearchProductSizesFragment.SearchProductSizesChild> {
    override fun invoke(reader: o2.d_2.a_2): SearchProductSizesFragment.SearchProductSizesChild {
        // The cast throws ClassCastException if the nested read yields any other type.
        return reader.c(SearchProductSizesFragmentReader.instance) as SearchProductSizesFragment.SearchProductSizesChild
    }

    companion object {
        val instance = ViewerReader()
    }
}
