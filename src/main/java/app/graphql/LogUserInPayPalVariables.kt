package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation

import app.search.CustomScalarType
import app.search.PostRegistrationOptionsMarshaller

class LogUserInPayPalVariables(val mutation: LogUserInPayPalMutation) : Operation.Variables() {
    /**
     * audience and paypalAuthCode are always written. The two optional keys are written only when
     * their .b is true, matching c().
     */
    override fun marshaller(): InputFieldMarshaller {
        return object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("audience", mutation.audience)
                writer.writeString("paypalAuthCode", mutation.paypalAuthCode)
                if (mutation.postRegistrationOptions.b) {
                    val first = mutation.postRegistrationOptions.a
                    // A true .b with a null .a writes an explicit null instead of omitting the
                    // key.
                    writer.writeObject("postRegistrationOptions", if (first != null) PostRegistrationOptionsMarshaller(first) else null)
                }
                if (mutation.userId.b) {
                    val first = mutation.userId.a
                    writer.writeCustom("userId", CustomScalarType.ID, first)
                }
            }
        }
    }

    override fun valueMap(): Map<String, Any?> {
        return mutableMapOf<String,Any?>().apply {
            put("audience",mutation.audience)
            put("paypalAuthCode",mutation.paypalAuthCode)
            if (mutation.postRegistrationOptions.b){
                put("postRegistrationOptions",mutation.postRegistrationOptions.a)
            }
            if (mutation.userId.b){
                put("userId",mutation.userId.a)
            }
        }
    }

}
