/*
 * Writes each PriceComponent as its rawValue string, one GraphQL list item per component, in list
 * order.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter

class ExcludePartListWriter(private val items: List<PriceComponent>) : InputFieldWriter.ListWriter {
  override fun write(writer: ListItemWriter) {
    items.forEach { value -> writer.writeString(value.rawValue) }
  }
}
