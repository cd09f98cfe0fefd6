/*
 * Reads one list item as the CustomScalarType.OBJECT custom scalar and returns it untyped, as Any.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader
import app.search.CustomScalarType

object ObjectMapper2 : (ResponseReader.ListItemReader) -> Any {
  override fun invoke(reader: ResponseReader.ListItemReader): Any = reader.readCustomType<Any>(CustomScalarType.OBJECT)
}
