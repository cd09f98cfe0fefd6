package app.store2

import app.search.PriveTraType
import com.apollographql.apollo.api.internal.ResponseReader

internal object StorefrontDealCollectionParser : Function1<ResponseReader, DorbeToFragment> {
  override fun invoke(reader: ResponseReader): DorbeToFragment {
    val fields = DorbeToFragment.fields
    var parsed: DorbeToFragment? = null
    // Only __typename and the badge type are required. The nine insight objects are optional and
    // stay null when absent. A mapper that returns a different type makes its `as` cast throw
    // ClassCastException.
    parsed = DorbeToFragment(
        reader.readString(fields[0])!!,
        PriveTraType.fromRawValue(reader.readString(fields[1])!!),

        reader.readObject(fields[2], ProductRefMapper) as DorbeToFragment.BestSeller?,
        reader.readObject(fields[3], StoreRefMapper) as DorbeToFragment.CheapestPriceSince?,
        reader.readObject(fields[4], OfferReader) as DorbeToFragment.CouponSuccess?,
        reader.readObject(fields[5], OfferDetailReader) as DorbeToFragment.DroplistedUserCount?,
        reader.readObject(fields[6], OfferCouponReader) as DorbeToFragment.DroplistedUserCount1?,
        reader.readObject(fields[7], OfferLinkReader) as DorbeToFragment.FirstPriceDrop?,
        reader.readObject(fields[8], SearchEntityMapper) as DorbeToFragment.FreeShipping?,
        reader.readObject(fields[9], SearchHoneyGoldBonusMapper) as DorbeToFragment.Offer?,
        reader.readObject(fields[10], SearchProductEntityMapper) as DorbeToFragment.PriceHistory?
    )
    return parsed!!
  }
}
