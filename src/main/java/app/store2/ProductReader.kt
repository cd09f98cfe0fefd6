package app.store2

import en.Function1
import app.support.l_2
import o2.d_2

public object ProductReader : l_2(1), Function1<d_2.a_2, StorefrontDealCollectionMetaFragment.Product2?> {
    override operator fun invoke(objectReader: d_2.a_2): StorefrontDealCollectionMetaFragment.Product2? {
        // A null result passes through as null, and any other non-Product2 value throws
        // ClassCastException.
        return objectReader.c(CouponReader) as StorefrontDealCollectionMetaFragment.Product2?
    }
}
