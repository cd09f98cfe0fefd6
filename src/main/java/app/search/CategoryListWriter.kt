package app.search

import app.graphql.InputFieldWriter
import app.graphql.internal.ValueWriter.ListItemWriter

class CategoryListWriter(private val ids: List<String>) : InputFieldWriter.ListCoercion {
  override fun write(writer: ListItemWriter) {
    // Categories are sent as plain strings, not through a custom scalar.
    ids.forEach { value -> writer.writeString(value) }
  }
}
