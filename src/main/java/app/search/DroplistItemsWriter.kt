/*
 * Writes every element of items, in list order, as a DROPLISTCOLLECTIONNAME custom scalar item; an
 * empty list writes no items.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter
import com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter

public class DroplistItemsWriter(
  public val items: List<Any>,
) : ListWriter {
  public override fun write(listItemWriter: ListItemWriter) {
    for (___items in items) {
      listItemWriter.writeCustom(CustomScalarType.DROPLISTCOLLECTIONNAME, ___items)
    }
  }
}
