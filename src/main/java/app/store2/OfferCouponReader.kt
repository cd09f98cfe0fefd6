package app.store2

import com.apollographql.apollo.api.internal.ResponseReader as Reader
import app.search.PriveTraType

object OfferCouponReader : Function1<Reader, AsDorbeToDroplistedUserCount1> {
     /**
      * This has the same shape as OfferDetailReader but uses StoreDiscountMapper and
      * DroplistedUserCountData1. Keep FIELDS positions 0–2 aligned.
      */
     override fun invoke(reader: Reader): AsDorbeToDroplistedUserCount1 {
        val __typename = reader.c(AsDorbeToDroplistedUserCount1.FIELDS[0])!!
        val value = reader.c( AsDorbeToDroplistedUserCount1.FIELDS[1])!!
        val typeValue = PriveTraType.fromRawValue(value)
        val data = reader.g(AsDorbeToDroplistedUserCount1.FIELDS[2],
            StoreDiscountMapper)!! as DroplistedUserCountData1
        return AsDorbeToDroplistedUserCount1(__typename, typeValue, data)
        }
}
