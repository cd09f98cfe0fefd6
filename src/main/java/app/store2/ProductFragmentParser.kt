/*
 * Builds a ProductDetailsFragment.SizeMenu2 from a required typename string and a nested object
 * read by ProductReader2, cast to SearchProductSizesFragment and wrapped in Fragments.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductFragmentParser : Function1<ResponseReader, ProductDetailsFragment.SizeMenu2> {
  override fun invoke(reader: ResponseReader): ProductDetailsFragment.SizeMenu2 {
    var parsed: ProductDetailsFragment.SizeMenu2? = null
    // A null from either read makes its !! throw, so the result is never partly filled.
    parsed = ProductDetailsFragment.SizeMenu2(
        reader.readString(ProductDetailsFragment.SizeMenu2.responseFields[0])!!,

        ProductDetailsFragment.SizeMenu2.Fragments(
            reader.readObject(ProductDetailsFragment.SizeMenu2.Fragments.FIELDS[0],
                ProductReader2)!! as SearchProductSizesFragment
        )
    )
    return parsed!!
  }
}
