/*
 * Writes each CategoryScope in the list to a GraphQL input list as its rawValue string, keeping
 * list order.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter

class AggregationListWriter(private val items: List<CategoryScope>) : InputFieldWriter.ListWriter {
  override fun write(writer: ListItemWriter) {
    items.forEach { value -> writer.writeString(value.rawValue) }
  }
}
