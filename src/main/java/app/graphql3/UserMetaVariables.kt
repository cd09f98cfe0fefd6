/*
 * Supplies the variables for a DroplistByUserIdQuery: userId always, and meta only when its input
 * wrapper is marked defined. valueMap and the nested marshaller apply the same rule, so the value
 * map and the written variables agree.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation

import app.search.CustomScalarType
import app.search.DroplistFilterInput
import app.search.ProductFilterMarshaller2

class UserMetaVariables(
  val userId: DroplistByUserIdQuery
) : Operation.Variables() {
  override fun marshaller(): InputFieldMarshaller {
    return UserMetaVariablesMarshaller(userId)
  }

  override fun valueMap(): Map<String, Any?> = kotlin.collections.LinkedHashMap<String, Any?>().apply {
    put("userId", this@UserMetaVariables.userId.userId)
    // meta is only sent when it was explicitly set, even if its value is null
    if (this@UserMetaVariables.userId.meta.defined) {
      put("meta", this@UserMetaVariables.userId.meta.value)
    }
  }

  /**
   * Writes userId as an ID custom scalar. When meta is defined, writeObject receives either a
   * ProductFilterMarshaller2 wrapping the filter or null.
   */
  class UserMetaVariablesMarshaller(
    private val userId: DroplistByUserIdQuery
  ) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeCustom("userId", CustomScalarType.ID, this.userId.userId)
      if (this.userId.meta.defined) {
        // The cast expects meta's value to be a DroplistFilterInput or null; a value of any other
        // type throws ClassCastException.
        writer.writeObject("meta", (this.userId.meta.value as
            DroplistFilterInput?)?.let { ProductFilterMarshaller2(it) })
      }
    }
  }
}
