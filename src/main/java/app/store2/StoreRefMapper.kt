/*
 * Reads a DorbeToFragment.AsDorbeToCheapestPriceSince by index. The type string goes through
 * PriveTraType.fromRawValue, and the nested object comes from StatsParser and is cast to
 * DorbeToFragment.Data1, which throws ClassCastException for any other class.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader
import app.search.PriveTraType

object StoreRefMapper : (ResponseReader) -> DorbeToFragment.AsDorbeToCheapestPriceSince {
  override fun invoke(reader: ResponseReader): DorbeToFragment.AsDorbeToCheapestPriceSince {
    val FIELDS = DorbeToFragment.AsDorbeToCheapestPriceSince.fields
    return DorbeToFragment.AsDorbeToCheapestPriceSince(
      __typename = reader.readString(FIELDS[0])!!,
      type = PriveTraType.Companion.fromRawValue(reader.readString(FIELDS[1])!!),
      data = reader.readObject(FIELDS[2], StatsParser)!! as DorbeToFragment.Data1
    )
  }
}
