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
  override fun c(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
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
  
  override fun b(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun a(writer: InputFieldWriter) {
      writer.a("audience", operation.audience)
      writer.a("email", operation.email)
      writer.a("password", operation.password)
      if (operation.userId.b) {
        writer.e("userId", CustomScalarType.ID, operation.userId.a)
      }
      if (operation.referralToken.b) {
        writer.a("referralToken", operation.referralToken.a)
      }
      if (operation.referrer.b) {
        // When .b is true but .a is null, ?.let yields null, and null is passed to writer.f.
        writer.f("referrer", operation.referrer.a?.let { ReferrerMarshaller(it) })
      }
      if (operation.registeredFrom.b) {
        writer.a("registeredFrom", operation.registeredFrom.a)
      }
      if (operation.postRegistrationOptions.b) {
        writer.f("postRegistrationOptions",
            operation.postRegistrationOptions.a?.let { PostRegistrationOptionsMarshaller(it) })
      }
    }
  }
}
