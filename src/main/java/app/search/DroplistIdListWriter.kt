/*
 * Writes each droplist tag as one GraphQL list item. It uses writeCustom with the
 * DROPLISTCOLLECTIONNAME scalar type, so the writer's adapter for that type encodes it.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter

class DroplistIdListWriter(private val ids: List<Any>) : InputFieldWriter.ListWriter {
  override fun write(writer: ListItemWriter) {
    ids.forEach { value ->
      writer.writeCustom(CustomScalarType.DROPLISTCOLLECTIONNAME, value)
    }
  }
}
