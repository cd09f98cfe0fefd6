package app.store2

object SearchStoresMapper : (o2.d_2) -> StoreDisplayFragment {
  /**
   * No fields are read here. Field order is handled inside StoreDisplayFragmentParser.
   */
  override fun invoke(reader: o2.d_2): StoreDisplayFragment =
      StoreDisplayFragment.StoreDisplayFragmentParser.invoke(reader)
}
