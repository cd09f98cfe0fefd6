package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation

import app.search.CustomScalarType
import app.search.PostRegistrationOptionsMarshaller
import app.search.ReferrerMarshaller

class RegisterUserVariables(
    val operation: RegisterUserMutation
) : Operation.Variables() {
  /**
   * audience, email and password are always present. Every other key is added only when its .b is
   * true, so this map and the writer below must test the same flags.
   */
  override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
    put("audience", operation.audience)
    put("email", operation.email)
    put("password", operation.password)
    if (operation.userId.b) {
      put("userId", operation.userId.a)
    }
    if (operation.referralToken.b) {
      put("referralToken", operation.referralToken.a)
    }
    if (operation.referrer.b) {
      put("referrer", operation.referrer.a)
    }
    if (operation.registeredFrom.b) {
      put("registeredFrom", operation.registeredFrom.a)
    }
    if (operation.postRegistrationOptions.b) {
      put("postRegistrationOptions", operation.postRegistrationOptions.a)
    }
  }
  
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("audience", operation.audience)
      writer.writeString("email", operation.email)
      writer.writeString("password", operation.password)
      if (operation.userId.b) {
        writer.writeCustom("userId", CustomScalarType.ID, operation.userId.a)
      }
      if (operation.referralToken.b) {
        writer.writeString("referralToken", operation.referralToken.a)
      }
      if (operation.referrer.b) {
        // When .b is true but .a is null, ?.let yields null, and null is passed to writer.f.
        writer.writeObject("referrer", operation.referrer.a?.let { ReferrerMarshaller(it) })
      }
      if (operation.registeredFrom.b) {
        writer.writeString("registeredFrom", operation.registeredFrom.a)
      }
      if (operation.postRegistrationOptions.b) {
        writer.writeObject("postRegistrationOptions",
            operation.postRegistrationOptions.a?.let { PostRegistrationOptionsMarshaller(it) })
      }
    }
  }
}
