package app.store2

object PairReader : (o2.ResponseReader) -> SearchProductSizesFragment.Pair {

  /**
   * Both strings are required; a null in either throws before the Pair is built.
   */
  override operator fun invoke(reader: o2.ResponseReader): SearchProductSizesFragment.Pair {
      val f0 = reader.readString(SearchProductSizesFragment.Pair.FIELDS[0])!!
      val f1 = reader.readString(SearchProductSizesFragment.Pair.FIELDS[1])!!
      return SearchProductSizesFragment.Pair(f0,f1)
  }
}
