/*
 * Turns the searchStoreUrl object of a response into SearchStoreUrlQuery.SearchStoreUrl, reading
 * each field by its index in RESPONSE_FIELDS. SearchStoreUrlResponseMapper passes this object to
 * readObject.
 */
package app.graphql3

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object SearchStoreUrlMapper : Function1<ResponseReader, SearchStoreUrlQuery.SearchStoreUrl> {
  override fun invoke(reader: ResponseReader): SearchStoreUrlQuery.SearchStoreUrl {
    val __typename = reader.readString(SearchStoreUrlQuery.SearchStoreUrl.RESPONSE_FIELDS[0])
    val name = reader.readString(SearchStoreUrlQuery.SearchStoreUrl.RESPONSE_FIELDS[1])
    // Index 2 is declared with forCustomType, so the cast holds, and the ID scalar is read as a
    // String. Every value is required, and a null throws NullPointerException.
    val storeId = reader.readCustomType<String>(SearchStoreUrlQuery.SearchStoreUrl.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
    return SearchStoreUrlQuery.SearchStoreUrl(
      __typename = __typename!!,
      name = name!!,
      storeId = storeId!!
    )
  }
}
