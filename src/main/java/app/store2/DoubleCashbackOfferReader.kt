/*
 * Builds a CurrentDoubleCashbackOffer from __typename and activeNow, read with the FIELDS
 * descriptors. Both are asserted non-null, so a response lacking either throws instead of giving a
 * partial object.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader
import app.store2.SearchAutoCompleteFragment.CurrentDoubleCashbackOffer

object DoubleCashbackOfferReader : Function1<ResponseReader, CurrentDoubleCashbackOffer> {
     override fun invoke(reader: ResponseReader): CurrentDoubleCashbackOffer {
        val __typename = reader.readString(CurrentDoubleCashbackOffer.FIELDS[0])!!
        val activeNow = reader.readBoolean(CurrentDoubleCashbackOffer.FIELDS[1])!!
        return CurrentDoubleCashbackOffer(__typename, activeNow)
        }
}
