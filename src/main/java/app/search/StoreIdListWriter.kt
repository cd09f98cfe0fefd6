/*
 * Writes each store id unchanged as a plain GraphQL string list item, in list order.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter

class StoreIdListWriter(private val storeIds: List<String>) : InputFieldWriter.ListWriter {
  override fun write(writer: ListItemWriter) {
    storeIds.forEach { value -> writer.writeString(value) }
  }
}
