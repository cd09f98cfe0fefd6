package app.search

class StringListWriter(val items: List<String>) : o2.b_2.b_3 {
    /**
     * Writes each string unchanged, in list order. An empty list writes no items.
     */
    override fun a(listItemWriter: p2.b_2.a_2) {
      items.forEach { item ->
        listItemWriter.b(item)
      }
    }
  }
