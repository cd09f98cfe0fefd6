/*
 * Writes each category id string unchanged, in list order, as one item of a GraphQL input list.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter

class CategoryListWriter(private val ids: List<String>) : InputFieldWriter.ListWriter {
  override fun write(writer: ListItemWriter) {
    ids.forEach { value -> writer.writeString(value) }
  }
}
