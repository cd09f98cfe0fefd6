/*
 * Turns the fields of a RegisterUserGoogleMutation into operation variables in two forms:
 * marshaller writes them into the request and valueMap exposes them as a map. audience and
 * googleToken are always included. Each of the five optional inputs is included only when its
 * defined flag is set, so an unset input is left out entirely rather than sent as null. Both
 * methods follow the same key names and conditions and have to be changed together.
 */
package app.graphql

import app.search.CustomScalarType
import app.search.PostRegistrationOptionsMarshaller
import app.search.ReferrerMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class GoogleLoginVariables(val input: RegisterUserGoogleMutation) : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller.invoke { writer: InputFieldWriter ->
            val input = input
            writer.writeString("audience", input.audience)
            writer.writeString("googleToken", input.googleToken)
            if (input.userId.defined) {
                // userId is written through the ID scalar adapter, whereas valueMap stores the raw
                // value.
                writer.writeCustom("userId", CustomScalarType.ID, input.userId.value)
            }
            if (input.referralToken.defined) {
                writer.writeString("referralToken", input.referralToken.value)
            }
            if (input.source.defined) {
                writer.writeString("source", input.source.value)
            }
            if (input.referrer.defined) {
                // A referrer that is defined but null is written as an explicit null, which
                // differs from leaving the key out.
                val maybeRefer = input.referrer.value
                writer.writeObject("referrer", if (maybeRefer != null) ReferrerMarshaller(maybeRefer) else null)
            }
            if (input.postRegistrationOptions.defined) {
                // This follows the same rule as referrer: a defined null value becomes an explicit
                // null object.
                val maybeOpts = input.postRegistrationOptions.value
                writer.writeObject("postRegistrationOptions",
                    if (maybeOpts != null) PostRegistrationOptionsMarshaller(maybeOpts) else null)
            }
        }
    }

    /**
     * The same conditions decide which keys appear. For example, if only audience and googleToken
     * are set, the map has exactly those two keys.
     */
    override fun valueMap(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        val input = input
        map["audience"] = input.audience
        map["googleToken"] = input.googleToken
        if (input.userId.defined) {
            map["userId"] = input.userId.value
        }
        if (input.referralToken.defined) {
            map["referralToken"] = input.referralToken.value
        }
        if (input.source.defined) {
            map["source"] = input.source.value
        }
        if (input.referrer.defined) {
            // The map holds the raw referrer and postRegistrationOptions objects, not their
            // marshallers.
            map["referrer"] = input.referrer.value
        }
        if (input.postRegistrationOptions.defined) {
            map["postRegistrationOptions"] = input.postRegistrationOptions.value
        }

        return map
    }
}
