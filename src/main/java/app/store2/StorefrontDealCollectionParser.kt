/*
 * Builds a DorbeToFragment from a required typename, a required kind string turned into
 * PriveTraType, and nine optional type-specific variants. Each variant is read with readFragment
 * through its own mapper and cast to a nullable subtype. A null result passes through as a null
 * property.
 */
package app.store2

import app.search.PriveTraType
import com.apollographql.apollo.api.internal.ResponseReader

internal object StorefrontDealCollectionParser : Function1<ResponseReader, DorbeToFragment> {
  override fun invoke(reader: ResponseReader): DorbeToFragment {
    val fields = DorbeToFragment.fields
    var parsed: DorbeToFragment? = null
    parsed = DorbeToFragment(
        reader.readString(fields[0])!!,
        PriveTraType.fromRawValue(reader.readString(fields[1])!!),

        reader.readFragment(fields[2], ProductRefMapper) as DorbeToFragment.AsDorbeToBestSeller?,
        reader.readFragment(fields[3], StoreRefMapper) as DorbeToFragment.AsDorbeToCheapestPriceSince?,
        reader.readFragment(fields[4], OfferReader) as DorbeToFragment.AsDorbeToCouponSuccess?,
        reader.readFragment(fields[5], OfferDetailReader) as DorbeToFragment.AsDorbeToDroplistedUserCount?,
        reader.readFragment(fields[6], OfferCouponReader) as DorbeToFragment.AsDorbeToDroplistedUserCount1?,
        reader.readFragment(fields[7], OfferLinkReader) as DorbeToFragment.AsDorbeToFirstPriceDrop?,
        reader.readFragment(fields[8], SearchEntityMapper) as DorbeToFragment.AsDorbeToFreeShipping?,
        reader.readFragment(fields[9], SearchHoneyGoldBonusMapper) as DorbeToFragment.AsDorbeToOffer?,
        reader.readFragment(fields[10], SearchProductEntityMapper) as DorbeToFragment.AsDorbeToPriceHistory?
    )
    return parsed!!
  }
}
