package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

internal object DealProductParser : Function1<ResponseReader, ProductDisplayFragment.DorbeTo2> {
  override fun invoke(reader: ResponseReader): ProductDisplayFragment.DorbeTo2 {
    var parsed: ProductDisplayFragment.DorbeTo2? = null
    // __typename and the wrapped fragment are both required; a missing one throws
    // NullPointerException at `!!`. The fragment comes from StorefrontDealCollectionParser.
    parsed = ProductDisplayFragment.DorbeTo2(
        reader.readString(ProductDisplayFragment.DorbeTo2.responseFields[0])!!,

        ProductDisplayFragment.DorbeTo2.Fragments(
            reader.readObject(ProductDisplayFragment.DorbeTo2.Fragments.FIELDS[0],
                StorefrontDealCollectionParser)!! as DorbeToFragment
        )
    )
    return parsed!!
  }
}
