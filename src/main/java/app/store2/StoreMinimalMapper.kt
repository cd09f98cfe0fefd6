package app.store2

object StoreMinimalMapper : (o2.d_2) -> StoreMinimalFragment {
  /**
   * Delegates entirely to StoreMinimalFragmentParser. The same call is used by
   * SearchProductSizesMapper.
   */
  override fun invoke(reader: o2.d_2): StoreMinimalFragment =
      StoreMinimalFragment.StoreMinimalFragmentParser.invoke(reader)
}
