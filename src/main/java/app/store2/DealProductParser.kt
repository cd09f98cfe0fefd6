/*
 * Builds a ProductDisplayFragment.DorbeTo from a required typename string plus a nested object
 * that StorefrontDealCollectionParser reads and that is wrapped in Fragments.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

internal object DealProductParser : Function1<ResponseReader, ProductDisplayFragment.DorbeTo> {
  override fun invoke(reader: ResponseReader): ProductDisplayFragment.DorbeTo {
    var parsed: ProductDisplayFragment.DorbeTo? = null
    // Each !! throws if its field is absent or null, so one missing value fails the whole object.
    parsed = ProductDisplayFragment.DorbeTo(
        reader.readString(ProductDisplayFragment.DorbeTo.RESPONSE_FIELDS[0])!!,

        ProductDisplayFragment.DorbeTo.Fragments(
            reader.readObject(ProductDisplayFragment.DorbeTo.Fragments.RESPONSE_FIELDS[0],
                StorefrontDealCollectionParser)!! as DorbeToFragment
        )
    )
    return parsed!!
  }
}
