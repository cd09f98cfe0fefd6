package app.search

class RawValueListWriter2(val items: List<Demographic?>) : com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter {
  override fun write(listItemWriter: com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter) {
    // Each Demographic is written as its rawValue, in list order; a null entry is written as null.
    items.forEach { item ->
      listItemWriter.writeString(item?.rawValue)
    }
  }
}
