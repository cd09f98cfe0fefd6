package app.store2

import kotlin.jvm.functions.Function1

class CouponReader : Function1<o2.d_2, StorefrontDealCollectionMetaFragment.Product2> {
    override fun invoke(reader: o2.d_2): StorefrontDealCollectionMetaFragment.Product2 {
        val responseFields = StorefrontDealCollectionMetaFragment.Product2.RESPONSE_FIELDS
        // A null __typename throws NullPointerException here and fails the whole Product2 read.
        val __typename = reader.c(responseFields[0])!!
        // Read through ImageFieldsMapper; the cast fails unless it produces a
        // StoreSaleProductFragment.
        val storeSaleProductFragment = reader.d(
            StorefrontDealCollectionMetaFragment.Product2.Fragments.RESPONSE_FIELDS[0],
            ImageFieldsMapper.instance
        )!! as StoreSaleProductFragment
        return StorefrontDealCollectionMetaFragment.Product2(
            __typename = __typename,
            fragments = StorefrontDealCollectionMetaFragment.Product2.Fragments(
                storeSaleProductFragment = storeSaleProductFragment
            )
        )
    }

    companion object {
        val instance = CouponReader()
    }
}
