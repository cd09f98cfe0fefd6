/*
 * Builds a SearchAutoCompleteFragment by reading eleven fields in FIELDS order and passing them to
 * the constructor by position. Indexes 0, 1, 2, 7 and 9 are required and throw when missing. The
 * cashback offers come from CashbackOfferReader and DoubleCashbackOfferReader and may be null.
 * This reader implements Function1 directly rather than extending Lambda.
 */
package app.graphql3

import app.search.AvailabilityStatus
import app.store2.CashbackOfferReader
import app.store2.DoubleCashbackOfferReader
import app.store2.SearchAutoCompleteFragment
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object ProductDataReader :
    Function1<ResponseReader, SearchAutoCompleteFragment> {

  override fun invoke(reader: ResponseReader): SearchAutoCompleteFragment {
    val val1 = reader.readString(SearchAutoCompleteFragment.FIELDS[0])!!
    // The raw string must be present before AvailabilityStatus.fromRawValue converts it, and how
    // unrecognised strings map is up to that function.
    val val2 = AvailabilityStatus.fromRawValue(reader.readString(SearchAutoCompleteFragment.FIELDS[1])!!)
    val val3 = reader.readString(SearchAutoCompleteFragment.FIELDS[2])!!
    val val4 = reader.readObject(SearchAutoCompleteFragment.FIELDS[3], CashbackOfferReader)
    val val5 = reader.readObject(SearchAutoCompleteFragment.FIELDS[4], DoubleCashbackOfferReader)
    val val6 = reader.readString(SearchAutoCompleteFragment.FIELDS[5])
    val val7 = reader.readString(SearchAutoCompleteFragment.FIELDS[6])
    val val8 = reader.readString(SearchAutoCompleteFragment.FIELDS[7])!!
    val val9 = reader.readInt(SearchAutoCompleteFragment.FIELDS[8])
    val val10 = reader.readString(SearchAutoCompleteFragment.FIELDS[9])!!
    val val11 = reader.readString(SearchAutoCompleteFragment.FIELDS[10])
    return SearchAutoCompleteFragment(val1, val2, val3, val4, val5, val6, val7, val8, val9, val10, val11)
  }
}
