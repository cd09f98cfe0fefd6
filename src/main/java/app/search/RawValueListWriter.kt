package app.search

import lists.ListWriter.ListItemWriter
import marshal.InputFieldWriter.ListCoercion

public class RawValueListWriter(
  public val items: List<Demographic>,
) : ListCoercion {
  /**
   * Writes each Demographic's rawValue as a plain string in list order. An empty list writes
   * nothing.
   */
  public override fun write(listItemWriter: ListItemWriter) {
    for (___items in items) {
      listItemWriter.writeString(___items.rawValue)
    }
  }
}
