package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation

import app.search.CustomScalarType
import app.search.PostRegistrationOptionsMarshaller

class GoogleLoginVariables2(val input: LogUserInGoogleMutation) : Operation.Variables() {
   
    /**
     * Writes the same keys c() puts; both skip postRegistrationOptions and userId under the same
     * .b checks.
     */
    override fun marshaller(): InputFieldMarshaller {
        return object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // The audience variable is filled from input.host.
                writer.writeString("audience", input.host)
                writer.writeString("googleToken", input.googleToken)
                // With .b true but .a null, the key is still written, as an explicit null.
                if (input.postRegistrationOptions.b) {
                    val first = input.postRegistrationOptions.a
                    writer.writeObject(
                        "postRegistrationOptions",
                        if (first != null) PostRegistrationOptionsMarshaller(first) else null
                    )
                }
                if (input.userId.b) {
                    val first = input.userId.a
                    writer.writeCustom("userId", CustomScalarType.ID, first)
                }
            }
        }
    }

    override fun valueMap(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put("audience", input.host)
            put("googleToken", input.googleToken)
            if (input.postRegistrationOptions.b) {
                put("postRegistrationOptions", input.postRegistrationOptions.a)
            }
            if (input.userId.b) {
                put("userId", input.userId.a)
            }
        }

    }
}
