package app.search

import app.graphql.FieldMarshaller
import app.graphql.InputFieldWriter

class GrowthDoubleGoldActivationMarshaller(private val input: GrowthDoubleGoldActivationInput) : FieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // Both fields are required, so both are always written, storeId first.
    writer.writeString("storeId", input.storeId)

    writer.writeString("userId", input.userId)
  }
}
