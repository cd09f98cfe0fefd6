package app.store2

import com.apollographql.apollo.api.internal.ResponseReader as Reader
import app.search.PriveTraType

object OfferDetailReader : Function1<Reader, AsDorbeToDroplistedUserCount> {
     override fun invoke(reader: Reader): AsDorbeToDroplistedUserCount {
        val __typename = reader.c(AsDorbeToDroplistedUserCount.FIELDS[0])!!
        val value = reader.c( AsDorbeToDroplistedUserCount.FIELDS[1])!!
        val typeValue = PriveTraType.fromRawValue(value)
        // The !! throws on null before the cast runs. A non-null result of another type throws
        // ClassCastException instead.
        val data = reader.g(AsDorbeToDroplistedUserCount.FIELDS[2],
            DiscountInfoMapper)!! as DroplistedUserCountData
        return AsDorbeToDroplistedUserCount(__typename, typeValue, data)
        }
}
