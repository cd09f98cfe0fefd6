/*
 * Supplies the Apple sign-in request variables from a LogUserInAppleMutation, once as a
 * key-to-value map and once as calls on an InputFieldWriter. Both paths write the same keys in the
 * same order and apply the same defined checks, so a change to one must be made to the other.
 */
package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation

import app.search.CustomScalarType
import app.search.PostRegistrationOptionsMarshaller

/**
 * audience, authorizationCode and identityToken are always written. The other four are written
 * only when their `.defined` is true, so a false flag omits the key rather than sending null.
 */
public class AppleSignInVariables(
  public val variables: LogUserInAppleMutation,
) : Operation.Variables() {
  public override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
    // The host property is sent under the key audience.
    put("audience", variables.host)
    put("authorizationCode", variables.authorizationCode)
    val firstName = variables.firstName

    if (firstName.defined) {
      put("firstName", firstName.value)
    }

    put("identityToken", variables.identityToken)
    val lastName = variables.lastName

    if (lastName.defined) {
      put("lastName", lastName.value)
    }

    val postRegistrationOptions = variables.postRegistrationOptions

    // A defined option whose value is null is still put, so the key appears with a null value.
    if (postRegistrationOptions.defined) {
      put("postRegistrationOptions", postRegistrationOptions.value)
    }

    val userId = variables.userId

    if (userId.defined) {
      put("userId", userId.value)
    }
  }

  public override fun marshaller(): InputFieldMarshaller =
      object : InputFieldMarshaller {
        public override fun marshal(writer: InputFieldWriter) {
          writer.writeString("audience", variables.host)
          writer.writeString("authorizationCode", variables.authorizationCode)
          val firstName = variables.firstName

          if (firstName.defined) {
            writer.writeString("firstName", firstName.value)
          }
          writer.writeString("identityToken", variables.identityToken)
          val lastName = variables.lastName

          if (lastName.defined) {
            writer.writeString("lastName", lastName.value)
          }
          val postRegistrationOptions = variables.postRegistrationOptions

          // When defined but null, the let yields null and writeObject receives null; otherwise
          // PostRegistrationOptionsMarshaller writes the nested fields.
          if (postRegistrationOptions.defined) {
            writer.writeObject("postRegistrationOptions",
                postRegistrationOptions.value?.let { value -> PostRegistrationOptionsMarshaller(value) })
          }
          val userId = variables.userId

          if (userId.defined) {
            // userId goes through writeCustom with the ID scalar type rather than writeString.
            writer.writeCustom("userId", CustomScalarType.ID, userId.value)
          }
        }
      }
}
