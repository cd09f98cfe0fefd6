/*
 * Reads a DorbeToFragment.AsDorbeToBestSeller by index. The type string is converted with
 * PriveTraType.fromRawValue, and the nested object is read by ScoreMapper and then cast to
 * DorbeToFragment.Data, so a result of another class throws ClassCastException.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader
import app.search.PriveTraType

object ProductRefMapper : (ResponseReader) -> DorbeToFragment.AsDorbeToBestSeller {
  override fun invoke(reader: ResponseReader): DorbeToFragment.AsDorbeToBestSeller {
    val FIELDS = DorbeToFragment.AsDorbeToBestSeller.fields
    return DorbeToFragment.AsDorbeToBestSeller(
      __typename = reader.readString(FIELDS[0])!!,
      type = PriveTraType.Companion.fromRawValue(reader.readString(FIELDS[1])!!),
      data = reader.readObject(FIELDS[2], ScoreMapper)!! as DorbeToFragment.Data
    )
  }
}
