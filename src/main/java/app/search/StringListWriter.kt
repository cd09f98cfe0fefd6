/*
 * Writes each string of a non-null list to a GraphQL list item writer, keeping list order.
 */
package app.search

class StringListWriter(val items: List<String>) : com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter {
    override fun write(listItemWriter: com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter) {
      items.forEach { item ->
        listItemWriter.writeString(item)
      }
    }
  }
