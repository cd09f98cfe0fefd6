package app.store2

import com.apollographql.apollo.api.internal.ResponseReader as Reader
import app.search.PriveTraType

object OfferReader : Function1<Reader, AsDorbeToCouponSuccess> {
     override fun invoke(reader: Reader): AsDorbeToCouponSuccess {
        // FIELDS positions 0, 1 and 2 supply __typename, the badge type and data, and any null
        // among them throws through !!.
        val __typename = reader.c(AsDorbeToCouponSuccess.FIELDS[0])!!
        val value = reader.c( AsDorbeToCouponSuccess.FIELDS[1])!!
        val typeValue = PriveTraType.fromRawValue(value)
        val data = reader.g(AsDorbeToCouponSuccess.FIELDS[2],
            ValueParser)!! as CouponSuccessData
        return AsDorbeToCouponSuccess(__typename, typeValue, data)
        }
}
