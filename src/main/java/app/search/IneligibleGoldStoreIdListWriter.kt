/*
 * Writes each store id, in list order, as a GraphQL list item using writeCustom with the ID custom
 * scalar type.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter

class IneligibleGoldStoreIdListWriter(private val ids: List<String>) : InputFieldWriter.ListWriter {
  override fun write(writer: ListItemWriter) {
    ids.forEach { value -> writer.writeCustom(CustomScalarType.ID, value) }
  }
}
