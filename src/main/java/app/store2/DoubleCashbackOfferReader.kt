package app.store2

import com.apollographql.apollo.api.internal.ResponseReader as Reader
import app.store2.SearchAutoCompleteFragment.CurrentDoubleCashbackOffer

object DoubleCashbackOfferReader : Function1<Reader, CurrentDoubleCashbackOffer> {
     override fun invoke(reader: Reader): CurrentDoubleCashbackOffer {
        val __typename = reader.readString(CurrentDoubleCashbackOffer.FIELDS[0])!!
        // activeNow is non-nullable Boolean, so a null throws through !! rather than becoming
        // false.
        val activeNow = reader.readBoolean(CurrentDoubleCashbackOffer.FIELDS[1])!!
        return CurrentDoubleCashbackOffer(__typename, activeNow)
        }
}
