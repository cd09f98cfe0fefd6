package app.store2

import com.apollographql.apollo.api.internal.ResponseReader as Reader
import app.search.PriveTraType

object OfferLinkReader : Function1<Reader, AsDorbeToFirstPriceDrop> {
     override fun invoke(reader: Reader): AsDorbeToFirstPriceDrop {
        val __typename = reader.c(AsDorbeToFirstPriceDrop.FIELDS[0])!!
        val value = reader.c( AsDorbeToFirstPriceDrop.FIELDS[1])!!
        val typeValue = PriveTraType.fromRawValue(value)
        // UserFragmentMapper must return PriceDropData. A null throws at !!, and another type
        // throws at the cast.
        val data = reader.g(AsDorbeToFirstPriceDrop.FIELDS[2],
            UserFragmentMapper)!! as PriceDropData
        return AsDorbeToFirstPriceDrop(__typename, typeValue, data)
        }
}
