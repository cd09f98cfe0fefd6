/*
 * Writes each store id string, in list order, as one element of a GraphQL input list.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldWriter

class StoreIdListAdapter(val values: List<String>) : InputFieldWriter.ListWriter {
  override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
    for(item in values) {
        listItemWriter.writeString(item)
      }
    }
  }
