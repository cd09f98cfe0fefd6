/*
 * Builds a StorefrontDealCollectionMetaFragment.Product from a response reader: its __typename and
 * one embedded store-sale product fragment.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

class CouponReader : Function1<ResponseReader, StorefrontDealCollectionMetaFragment.Product> {
    override fun invoke(reader: ResponseReader): StorefrontDealCollectionMetaFragment.Product {
        val responseFields = StorefrontDealCollectionMetaFragment.Product.responseFields
        // A null __typename throws NullPointerException here and fails the whole Product read.
        val __typename = reader.readString(responseFields[0])!!
        // The fragment is read with ImageFieldsMapper; a null result throws NullPointerException,
        // and anything other than StoreSaleProductFragment throws ClassCastException.
        val storeSaleProductFragment = reader.readFragment(
            StorefrontDealCollectionMetaFragment.Product.Fragments.FIELDS[0],
            ImageFieldsMapper
        )!! as StoreSaleProductFragment
        // Wraps the fragment in Fragments, as Product expects.
        return StorefrontDealCollectionMetaFragment.Product(
            __typename = __typename,
            fragments = StorefrontDealCollectionMetaFragment.Product.Fragments(
                storeSaleProductFragment = storeSaleProductFragment
            )
        )
    }

    companion object {
        val instance = CouponReader()
    }
}
