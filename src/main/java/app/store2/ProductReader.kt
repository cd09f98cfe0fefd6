package app.store2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda as l_2
import com.apollographql.apollo.api.internal.ResponseReader as d_2

public object ProductReader : l_2(1), Function1<d_2.a_2, StorefrontDealCollectionMetaFragment.Product2?> {
    override operator fun invoke(objectReader: d_2.a_2): StorefrontDealCollectionMetaFragment.Product2? {
        // A null result passes through as null, and any other non-Product2 value throws
        // ClassCastException.
        return objectReader.c(CouponReader) as StorefrontDealCollectionMetaFragment.Product2?
    }
}
