package app.store2

object SearchProductSizesMapper : (o2.d_2) -> StoreMinimalFragment {
  /**
   * Delegates to StoreMinimalFragmentParser, so its output matches StoreMinimalMapper for the same
   * reader.
   */
  override fun invoke(reader: o2.d_2): StoreMinimalFragment =
      StoreMinimalFragment.StoreMinimalFragmentParser.invoke(reader)
}
