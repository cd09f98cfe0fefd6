/*
 * Builds a ProductDetailsFragment.Points from a required typename string and a nested object read
 * by NestedDealMapper, cast to UsersPointsFragment.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object SaleFragmentParser : Function1<ResponseReader, ProductDetailsFragment.Points> {
  override fun invoke(reader: ResponseReader): ProductDetailsFragment.Points {
    var parsed: ProductDetailsFragment.Points? = null
    // Both reads must be non-null, or the !! aborts the parse with an exception.
    parsed = ProductDetailsFragment.Points(
        reader.readString(ProductDetailsFragment.Points.FIELDS[0])!!,

        ProductDetailsFragment.Points.Fragments(
            reader.readObject(ProductDetailsFragment.Points.Fragments.FIELDS[0],
                NestedDealMapper)!! as UsersPointsFragment
        )
    )
    return parsed!!
  }
}
