/*
 * Builds DorbeToFragment.Data1 from its fields array by position. It reads a required string, two
 * required ints, a required custom scalar kept as Any, and an optional int.
 */
package app.store2

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object StatsParser : Function1<ResponseReader, DorbeToFragment.Data1> {
  override fun invoke(reader: ResponseReader):
      DorbeToFragment.Data1 { val fields = DorbeToFragment.Data1.fields
    var parsed: DorbeToFragment.Data1? = null
    parsed = DorbeToFragment.Data1(
        reader.readString(fields[0])!!,
        reader.readInt(fields[1])!!,
        reader.readInt(fields[2])!!,
        reader.readCustomType<Any>(fields[3] as ResponseField.CustomTypeField)!!,
        reader.readInt(fields[4])
    )
    return parsed!!
  }
}
