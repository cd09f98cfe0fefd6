package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object StoresCashbackOfferResponseMapper : (ResponseReader) -> StoresCashbackOfferResponseFragment {
  /**
   * Reads FIELDS by position. fixedRatePercent may be null, while every field marked !! throws
   * NullPointerException when its value is absent.
   */
  override fun invoke(reader: ResponseReader): StoresCashbackOfferResponseFragment {
    val FIELDS = StoresCashbackOfferResponseFragment.RESPONSE_FIELDS
    return StoresCashbackOfferResponseFragment(
      __typename = reader.readString(FIELDS[0])!!,
      active = reader.readBoolean(FIELDS[1])!!,
      fixedRatePercent = reader.readDouble(FIELDS[2]),
      isFlatFee = reader.readBoolean(FIELDS[3])!!,
      maxFlatFee = reader.readInt(FIELDS[4])!!,
      maxPercent = reader.readDouble(FIELDS[5])!!,
      minFlatFee = reader.readInt(FIELDS[6])!!,
      minPercent = reader.readDouble(FIELDS[7])!!
    )
  }
}
