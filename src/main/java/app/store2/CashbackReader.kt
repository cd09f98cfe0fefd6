package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

class CashbackReader : Function1<ResponseReader, SearchCategoriesFragment> {
    /**
     * Parsing is done by SearchCategoriesFragment.parse; this class only adapts it to Function1.
     */
    override fun invoke(reader: ResponseReader): SearchCategoriesFragment {
        val responseFields = SearchCategoriesFragment.RESPONSE_FIELDS
        return SearchCategoriesFragment.Mapper.fromResponse(reader)
    }

    companion object {
        val instance = CashbackReader()
    }
}
