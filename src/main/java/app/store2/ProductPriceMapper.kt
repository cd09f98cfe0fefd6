/*
 * Builds a DorbeToFragment.Data8 by reading Data8.fields by index: a type name, a day range, an
 * insight type and two doubles. Each value is forced with !!, so any absent value throws
 * NullPointerException.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object ProductPriceMapper : (ResponseReader) -> DorbeToFragment.Data8 {
  override fun invoke(reader: ResponseReader): DorbeToFragment.Data8 {
    val FIELDS = DorbeToFragment.Data8.fields
    return DorbeToFragment.Data8(
      __typename = reader.readString(FIELDS[0])!!,
      dayRange = reader.readInt(FIELDS[1])!!,
      priceInsightType = reader.readString(FIELDS[2])!!,
      pricePercentage = reader.readDouble(FIELDS[3])!!,
      priceVariation = reader.readDouble(FIELDS[4])!!
    )
  }
}
