package app.store2

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

public object ProductReader : Lambda<StorefrontDealCollectionMetaFragment.Product?>(1), Function1<ResponseReader.ListItemReader, StorefrontDealCollectionMetaFragment.Product?> {
    override operator fun invoke(objectReader: ResponseReader.ListItemReader): StorefrontDealCollectionMetaFragment.Product? {
        // A null result passes through as null, and any other non-Product value throws
        // ClassCastException.
        return objectReader.readObject(CouponReader.instance) as StorefrontDealCollectionMetaFragment.Product?
    }
}
