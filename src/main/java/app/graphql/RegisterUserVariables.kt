package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation

import app.search.CustomScalarType
import app.search.PostRegistrationOptionsMarshaller
import app.search.ReferrerMarshaller

class RegisterUserVariables(
    val operation: RegisterUserEmailMutation
) : Operation.Variables() {
  /**
   * audience, email and password are always present. Every other key is added only when its .defined is
   * true, so this map and the writer below must test the same flags.
   */
  override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
    put("audience", operation.audience)
    put("email", operation.email)
    put("password", operation.password)
    if (operation.userId.defined) {
      put("userId", operation.userId.value)
    }
    if (operation.referralToken.defined) {
      put("referralToken", operation.referralToken.value)
    }
    if (operation.referrer.defined) {
      put("referrer", operation.referrer.value)
    }
    if (operation.registeredFrom.defined) {
      put("registeredFrom", operation.registeredFrom.value)
    }
    if (operation.postRegistrationOptions.defined) {
      put("postRegistrationOptions", operation.postRegistrationOptions.value)
    }
  }
  
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("audience", operation.audience)
      writer.writeString("email", operation.email)
      writer.writeString("password", operation.password)
      if (operation.userId.defined) {
        writer.writeCustom("userId", CustomScalarType.ID, operation.userId.value)
      }
      if (operation.referralToken.defined) {
        writer.writeString("referralToken", operation.referralToken.value)
      }
      if (operation.referrer.defined) {
        // When .defined is true but .value is null, ?.let yields null, and null is passed to writer.writeObject.
        writer.writeObject("referrer", operation.referrer.value?.let { ReferrerMarshaller(it) })
      }
      if (operation.registeredFrom.defined) {
        writer.writeString("registeredFrom", operation.registeredFrom.value)
      }
      if (operation.postRegistrationOptions.defined) {
        writer.writeObject("postRegistrationOptions",
            operation.postRegistrationOptions.value?.let { PostRegistrationOptionsMarshaller(it) })
      }
    }
  }
}
