package app.store2

/**
 * Each list item is read as one object through ProductCategoriesMapper.
 */
object SearchProductSizesChild1Reader : (o2.ResponseReader.ListItemReader) -> SearchProductSizesFragment.SearchProductSizesChild1 {

  override operator fun invoke(reader: o2.ResponseReader.ListItemReader): SearchProductSizesFragment.SearchProductSizesChild1 = reader.readObject(ProductCategoriesMapper)
}
