/*
 * Writes each Demographic's rawValue, in list order, as a string item; ProductSearchInputAdapter
 * uses it for the demographics field.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter
import com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter

public class RawValueListWriter(
  public val items: List<Demographic>,
) : ListWriter {
  public override fun write(listItemWriter: ListItemWriter) {
    for (___items in items) {
      listItemWriter.writeString(___items.rawValue)
    }
  }
}
