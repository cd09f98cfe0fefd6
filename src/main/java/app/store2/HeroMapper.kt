package app.store2

object HeroMapper : (o2.d_2) -> StoreDealFragment {
  /**
   * No fields are read here. Field order is handled inside StoreDealFragmentParser.
   */
  override fun invoke(reader: o2.d_2): StoreDealFragment =
      StoreDealFragment.StoreDealFragmentParser.invoke(reader)
}
