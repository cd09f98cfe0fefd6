package app.store2

object SizeMenuMapper : (o2.d_2) -> SearchProductSizeOptionsFragment.Child1 {
  /**
   * A null children1 list stays null, but a null element inside it throws at input!!.
   */
  override fun invoke(reader: o2.d_2): SearchProductSizeOptionsFragment.Child1 {
    val FIELDS = SearchProductSizeOptionsFragment.Child1.FIELDS
    return SearchProductSizeOptionsFragment.Child1(
      __typename = reader.c(FIELDS[0])!!,
      children1 = reader.e(FIELDS[1], Child2ListMapper)?.map({ input -> input!! }),
      productId = reader.c(SearchProductSizeOptionsFragment.Child1.FIELDS[2])!!
    )
  }
}
