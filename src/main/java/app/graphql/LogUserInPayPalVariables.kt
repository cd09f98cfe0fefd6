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
    override fun b(): InputFieldMarshaller {
        return object : InputFieldMarshaller {
            override fun a(writer: InputFieldWriter) {
                writer.a("audience", mutation.audience)
                writer.a("paypalAuthCode", mutation.paypalAuthCode)
                if (mutation.postRegistrationOptions.b) {
                    val first = mutation.postRegistrationOptions.a
                    // A true .b with a null .a writes an explicit null instead of omitting the
                    // key.
                    writer.f("postRegistrationOptions", if (first != null) PostRegistrationOptionsMarshaller(first) else null)
                }
                if (mutation.userId.b) {
                    val first = mutation.userId.a
                    writer.e("userId", CustomScalarType.ID, first)
                }
            }
        }
    }

    override fun c(): Map<String, Any?> {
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
