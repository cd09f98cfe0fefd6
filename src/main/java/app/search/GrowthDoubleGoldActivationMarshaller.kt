package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller as FieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class GrowthDoubleGoldActivationMarshaller(private val input: GrowthDoubleGoldActivationInput) : FieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // Both fields are required, so both are always written, storeId first.
    writer.writeString("storeId", input.storeId)

    writer.writeString("userId", input.userId)
  }
}
