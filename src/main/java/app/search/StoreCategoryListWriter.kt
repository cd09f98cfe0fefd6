package app.search

class StoreCategoryListWriter(val items: List<String>) : o2.b_2.b_3 {
  /**
   * Same as StringListWriter: strings are written unchanged, in list order.
   */
  override fun a(listItemWriter: p2.b_2.a_2) {
    items.forEach { item ->
      listItemWriter.b(item)
    }
  }
}
