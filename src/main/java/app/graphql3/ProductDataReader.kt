package app.graphql3

import app.search.AvailabilityStatus
import app.store2.CashbackOfferReader
import app.store2.DoubleCashbackOfferReader
import app.store2.SearchAutoCompleteFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object ProductDataReader : Lambda<SearchAutoCompleteFragment>(1),
    Function1<ResponseReader, SearchAutoCompleteFragment> {

  /**
   * Reads the eleven fields in RESPONSE_FIELDS index order. Indices 0, 1, 2, 7 and 9 are required,
   * and `!!` throws on a null there. The other fields may be null and pass through as is.
   */
  override fun invoke(reader: ResponseReader): SearchAutoCompleteFragment {
    val val1 = reader.readString(SearchAutoCompleteFragment.RESPONSE_FIELDS[0])!!
    // The raw status string must be non-null before it is converted with safeValueOf.
    val val2 = AvailabilityStatus.safeValueOf(reader.readString(SearchAutoCompleteFragment.RESPONSE_FIELDS[1])!!)
    val val3 = reader.readString(SearchAutoCompleteFragment.RESPONSE_FIELDS[2])!!
    val val4 = reader.readObject(SearchAutoCompleteFragment.RESPONSE_FIELDS[3], CashbackOfferReader)
    val val5 = reader.readObject(SearchAutoCompleteFragment.RESPONSE_FIELDS[4], DoubleCashbackOfferReader)
    val val6 = reader.readString(SearchAutoCompleteFragment.RESPONSE_FIELDS[5])
    val val7 = reader.readString(SearchAutoCompleteFragment.RESPONSE_FIELDS[6])
    val val8 = reader.readString(SearchAutoCompleteFragment.RESPONSE_FIELDS[7])!!
    val val9 = reader.readInt(SearchAutoCompleteFragment.RESPONSE_FIELDS[8])
    val val10 = reader.readString(SearchAutoCompleteFragment.RESPONSE_FIELDS[9])!!
    val val11 = reader.readString(SearchAutoCompleteFragment.RESPONSE_FIELDS[10])
    return SearchAutoCompleteFragment(val1, val2, val3, val4, val5, val6, val7, val8, val9, val10, val11)
  }
}
