/*
 * Reads one list element as a nested object through ProductFragmentParser and returns the
 * resulting SizeMenu2, or null.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

internal object CollectionItemParser : Function1<ResponseReader.ListItemReader, ProductDetailsFragment.SizeMenu2?> {
  override fun invoke(nestedReader: ResponseReader.ListItemReader): ProductDetailsFragment.SizeMenu2? =
      nestedReader.readObject(ProductFragmentParser) as ProductDetailsFragment.SizeMenu2?
}
