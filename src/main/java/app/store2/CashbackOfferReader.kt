/*
 * Builds a CurrentCashbackOffer by reading the FIELDS entries in index order. __typename and
 * active must be present or the !! throws, while fixedRatePercent may come back as null.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader
import app.store2.SearchAutoCompleteFragment.CurrentCashbackOffer

object CashbackOfferReader : Function1<ResponseReader, CurrentCashbackOffer> {
     override fun invoke(reader: ResponseReader): CurrentCashbackOffer {
        val __typename = reader.readString(CurrentCashbackOffer.FIELDS[0])!!
        val active = reader.readBoolean(CurrentCashbackOffer.FIELDS[1])!!
        val fixedRatePercent = reader.readDouble(CurrentCashbackOffer.FIELDS[2])
        return CurrentCashbackOffer(__typename, active, fixedRatePercent)
        }
}
