package app.store2

object SearchProductCategoriesMapper : (o2.d_2) -> SearchProductCategoriesFragment {
  /**
   * Delegates entirely to SearchProductCategoriesFragmentParser, which owns the field order.
   */
  override fun invoke(reader: o2.d_2): SearchProductCategoriesFragment =
      SearchProductCategoriesFragment.SearchProductCategoriesFragmentParser.invoke(reader)
}
