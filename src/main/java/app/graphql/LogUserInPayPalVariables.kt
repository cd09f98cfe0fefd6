package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation

import app.search.CustomScalarType
import app.search.PostRegistrationOptionsMarshaller

class LogUserInPayPalVariables(val mutation: LogUserInPayPalMutation) : Operation.Variables() {
    /**
     * audience and paypalAuthCode are always written. The two optional keys are written only when
     * their .defined is true, matching c().
     */
    override fun marshaller(): InputFieldMarshaller {
        return object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("audience", mutation.audience)
                writer.writeString("paypalAuthCode", mutation.paypalAuthCode)
                if (mutation.postRegistrationOptions.defined) {
                    val first = mutation.postRegistrationOptions.value
                    // A true .defined with a null .value writes an explicit null instead of omitting the
                    // key.
                    writer.writeObject("postRegistrationOptions", if (first != null) PostRegistrationOptionsMarshaller(first) else null)
                }
                if (mutation.userId.defined) {
                    val first = mutation.userId.value
                    writer.writeCustom("userId", CustomScalarType.ID, first)
                }
            }
        }
    }

    override fun valueMap(): Map<String, Any?> {
        return mutableMapOf<String,Any?>().apply {
            put("audience",mutation.audience)
            put("paypalAuthCode",mutation.paypalAuthCode)
            if (mutation.postRegistrationOptions.defined){
                put("postRegistrationOptions",mutation.postRegistrationOptions.value)
            }
            if (mutation.userId.defined){
                put("userId",mutation.userId.value)
            }
        }
    }

}
