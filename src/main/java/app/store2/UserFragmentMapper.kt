package app.store2

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object UserFragmentMapper : (ResponseReader) -> DorbeToFragment.Data5 {
  override fun invoke(reader: ResponseReader): DorbeToFragment.Data5 {
    // Reads go by index, so they must follow DorbeToFragment.Data5.fields order. A null first
    // or second value throws.
    val field = DorbeToFragment.Data5.fields
    return DorbeToFragment.Data5(reader.readString(field[0])!!,
        reader.readCustomType<Any>(field[1] as ResponseField.CustomTypeField)!!,
        reader.readInt(field[2]))
  }
}
