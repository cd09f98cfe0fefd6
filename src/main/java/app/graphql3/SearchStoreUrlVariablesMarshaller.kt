package app.graphql3

import com.apollographql.apollo.api.internal.InputFieldMarshaller as FieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class SearchStoreUrlVariablesMarshaller(
  private val query: SearchStoreUrlQuery
) : FieldMarshaller {
  /**
   * Writes the single required String! variable. The name must match $query in the document.
   */
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("query", query.query)
  }
}
