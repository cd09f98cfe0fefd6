/*
 * Builds the Google login variables from a LogUserInGoogleMutation. marshaller produces the wire
 * form, writing options through PostRegistrationOptionsMarshaller and userId as the ID custom
 * scalar. valueMap returns the raw values under the same keys. Because both optional inputs are
 * guarded by .defined, an unset input leaves its key out entirely.
 */
package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation

import app.search.CustomScalarType
import app.search.PostRegistrationOptionsMarshaller

class GoogleLoginVariables2(val input: LogUserInGoogleMutation) : Operation.Variables() {
   
    /**
     * Writes the same keys c() puts; both skip postRegistrationOptions and userId under the same
     * .defined checks.
     */
    override fun marshaller(): InputFieldMarshaller {
        return object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // The key is audience, but its value comes from input.host.
                writer.writeString("audience", input.host)
                writer.writeString("googleToken", input.googleToken)
                // With .defined true but .value null, the key is still written, as an explicit null.
                if (input.postRegistrationOptions.defined) {
                    val first = input.postRegistrationOptions.value
                    writer.writeObject(
                        "postRegistrationOptions",
                        if (first != null) PostRegistrationOptionsMarshaller(first) else null
                    )
                }
                if (input.userId.defined) {
                    val first = input.userId.value
                    // first may be null here, in which case writeCustom writes userId as an
                    // explicit null.
                    writer.writeCustom("userId", CustomScalarType.ID, first)
                }
            }
        }
    }

    override fun valueMap(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put("audience", input.host)
            put("googleToken", input.googleToken)
            if (input.postRegistrationOptions.defined) {
                // Stores the raw PostRegistrationOptions object, or null, rather than a
                // marshaller.
                put("postRegistrationOptions", input.postRegistrationOptions.value)
            }
            if (input.userId.defined) {
                put("userId", input.userId.value)
            }
        }

    }
}
