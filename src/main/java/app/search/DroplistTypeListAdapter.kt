/*
 * Writes ItemType values into a GraphQL input list as their rawValue strings, one element each,
 * keeping list order.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldWriter

class DroplistTypeListAdapter(val values: List<ItemType>) : InputFieldWriter.ListWriter {
  override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
    for(item in values) {
        listItemWriter.writeString(item.rawValue)
      }
    }
  }
