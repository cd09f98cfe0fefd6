package app.search

class RawValueListWriter2(val items: List<Demographic>) : o2.b_2.b_3 {
  override fun a(listItemWriter: p2.b_2.a_2) {
    // Each Demographic is written as its rawValue, in list order.
    items.forEach { item ->
      listItemWriter.b(item.rawValue)
    }
  }
}
