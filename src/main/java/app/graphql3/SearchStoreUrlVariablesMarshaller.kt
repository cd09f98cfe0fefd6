/*
 * Writes the query's single string variable under the name query, reading it from the
 * SearchStoreUrlQuery each time marshal runs.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class SearchStoreUrlVariablesMarshaller(
  private val query: SearchStoreUrlQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("query", query.query)
  }
}
