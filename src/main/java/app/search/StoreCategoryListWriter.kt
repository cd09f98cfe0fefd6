/*
 * Writes a list of store category strings to a GraphQL list item writer, one per item, in order.
 */
package app.search

class StoreCategoryListWriter(val items: List<String>) : com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter {
  override fun write(listItemWriter: com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter) {
    items.forEach { item ->
      listItemWriter.writeString(item)
    }
  }
}
