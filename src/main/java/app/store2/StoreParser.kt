/*
 * Builds a SearchStoreSaleFragment by position from a required typename string, two optional
 * doubles and an optional boolean. Only the string is forced non-null.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

internal object StoreParser : Function1<ResponseReader, SearchStoreSaleFragment> {
  override fun invoke(reader: ResponseReader): SearchStoreSaleFragment { val fields = SearchStoreSaleFragment.fields
    var parsed: SearchStoreSaleFragment?
      = null
    parsed = SearchStoreSaleFragment(
        reader.readString(fields[0])!!,
        reader.readDouble(fields[1]),
        reader.readDouble(fields[2]),
        reader.readBoolean(fields[3])
    )
    return parsed!!
  }
}
