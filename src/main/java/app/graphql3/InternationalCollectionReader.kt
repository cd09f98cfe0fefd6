/*
 * Builds one SearchResultsQuery.GetSearchResultsData from a Reader by reading the eight FIELDS
 * entries in index order and passing each one to the matching constructor parameter. Plain strings
 * and the custom scalar are cast to non-null String. Nested objects go through separate mapper
 * objects and may be null. The related-store list is cast element by element and stays null when
 * it is absent.
 */
package app.graphql3

import com.apollographql.apollo.api.ResponseField

object InternationalCollectionReader : Function1<Reader, SearchResultsQuery.GetSearchResultsData> {
    override fun invoke(reader: Reader): SearchResultsQuery.GetSearchResultsData {
        // Each index must line up with the constructor's parameter order, because a shifted index
        // sends a value to the wrong parameter and its cast throws ClassCastException.
        val fields = SearchResultsQuery.GetSearchResultsData.FIELDS
        return SearchResultsQuery.GetSearchResultsData(
            reader.readString(fields[0]) as String,
            reader.readObject(fields[1], TagListMapper.Companion.instance) as SearchResultsQuery.Aggregations?,
            reader.readCustomType(fields[2] as ResponseField.CustomTypeField) as String,
            reader.readObject(
                fields[3],
                WrapperReader
            ) as SearchResultsQuery.QueryMeta?,
            reader.readString(fields[4]) as String,
            reader.readList(
                fields[5],
                ItemMapper2
            )?.map { it as SearchResultsQuery.RelatedStore },
            reader.readObject(
                fields[6],
                ProductDroplistMapper
            ) as SearchResultsQuery.SearchProduct2?,
            reader.readObject(
                fields[7],
                LinkedDataMapper
            ) as SearchResultsQuery.Store2?
        )
    }

}
