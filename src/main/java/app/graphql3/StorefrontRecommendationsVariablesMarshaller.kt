/*
 * Writes both operation variables as ID custom scalars, userId first and then storeId, reading
 * each from the query object every time marshal is called.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

import app.search.CustomScalarType

class StorefrontRecommendationsVariablesMarshaller(
  private val query: StorefrontRecommendationsQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeCustom("userId", CustomScalarType.ID, query.userId)
    writer.writeCustom("storeId", CustomScalarType.ID, query.storeId)
  }
}
