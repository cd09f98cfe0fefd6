/*
 * Lets a list reader build each SearchProductSizesFragment.Child1 item by reading that item as an
 * object with ProductCategoriesMapper.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object SearchProductSizesChild1Reader : (ResponseReader.ListItemReader) -> SearchProductSizesFragment.Child1 {

  override operator fun invoke(reader: ResponseReader.ListItemReader): SearchProductSizesFragment.Child1 = reader.readObject(ProductCategoriesMapper)
}
