/*
 * Builds a DorbeToFragment.Data7 by reading Data7.fields by position: a type name, a custom scalar
 * and an int. Each value is forced with !!, so any absent value throws NullPointerException.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField

object ProductMapper : (ResponseReader) -> DorbeToFragment.Data7 {
  override fun invoke(reader: ResponseReader): DorbeToFragment.Data7 {
    val FIELDS = DorbeToFragment.Data7.fields
    // FIELDS[1] is cast to ResponseField.CustomTypeField before reading, so a different kind of
    // entry at index 1 throws ClassCastException.
    return DorbeToFragment.Data7(
      __typename = reader.readString(FIELDS[0])!!,
      endDate = reader.readCustomType<Any>(FIELDS[1] as ResponseField.CustomTypeField)!!,
      offerValue = reader.readInt(FIELDS[2])!!
    )
  }
}
