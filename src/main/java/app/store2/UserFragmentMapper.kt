package app.store2

import app.points.UsersPointsData
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object UserFragmentMapper : (ResponseReader) -> UsersPointsData {
  override fun invoke(reader: ResponseReader): UsersPointsData {
    // Reads go by index, so they must follow UsersPointsData.RESPONSE_FIELDS order. A null first
    // or second value throws.
    val field = UsersPointsData.RESPONSE_FIELDS
    return UsersPointsData(reader.readString(field[0])!!,
        reader.readCustomType<Any>(field[1] as ResponseField.CustomTypeField)!!,
        reader.readInt(field[2]))
  }
}
