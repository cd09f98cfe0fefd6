/*
 * Serializes a GrowthDoubleGoldActivationInput by writing storeId and then userId as GraphQL
 * strings. Both are non-null, so both are written on every call.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class GrowthDoubleGoldActivationMarshaller(private val input: GrowthDoubleGoldActivationInput) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("storeId", input.storeId)

    writer.writeString("userId", input.userId)
  }
}
