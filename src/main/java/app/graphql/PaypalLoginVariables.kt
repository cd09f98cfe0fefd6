/*
 * Supplies the variables of a RegisterUserPayPalMutation as a map and as a marshaller, with
 * matching keys. audience and paypalAuthCode are always sent. userId, referralToken, source,
 * referrer and postRegistrationOptions appear only when their Input is defined, so an unset Input
 * is left out rather than sent as null.
 */
package app.graphql

import app.search.PostRegistrationOptionsMarshaller
import app.search.ReferrerMarshaller
import app.search.CustomScalarType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class PaypalLoginVariables(val input: RegisterUserPayPalMutation) : Operation.Variables() {

    /**
     * Object-typed values such as referrer go into the map as they are; only the marshaller turns
     * them into nested input objects.
     */
    override fun valueMap() : Map<String, Any?> {
        val builder = mutableMapOf<String, Any?>()
        builder["audience"] = input.audience
        builder["paypalAuthCode"] = input.paypalAuthCode
        if (input.userId.defined) {
            builder["userId"] = input.userId.value
        }
        if (input.referralToken.defined) {
            builder["referralToken"] = input.referralToken.value
        }
        if (input.source.defined) {
            builder["source"] = input.source.value
        }
        if (input.referrer.defined) {
            builder["referrer"] = input.referrer.value
        }

        if (input.postRegistrationOptions.defined) {
            builder["postRegistrationOptions"] = input.postRegistrationOptions.value
        }

        return builder
    }

    override fun marshaller() : InputFieldMarshaller {
        return PaypalLoginVariablesMarshaller(input)
    }
    
    /**
     * Writes the keys in the same order as valueMap, using a writer call that matches each value's
     * GraphQL kind.
     */
    class PaypalLoginVariablesMarshaller(val input: RegisterUserPayPalMutation) : InputFieldMarshaller {
        override fun marshal(writer : InputFieldWriter) {
            writer.writeString("audience", input.audience)
            writer.writeString("paypalAuthCode", input.paypalAuthCode)
            if (input.userId.defined) {
                // userId goes out as the custom ID scalar, unlike the plain strings written before
                // and after it.
                writer.writeCustom("userId", CustomScalarType.ID, input.userId.value)
            }
            if (input.referralToken.defined) {
                writer.writeString("referralToken", input.referralToken.value)
            }
            if (input.source.defined) {
                writer.writeString("source", input.source.value)
            }
            if (input.referrer.defined) {
                // referrer and postRegistrationOptions are nested input objects written through
                // their own marshallers; for a defined null, the safe call passes null instead.
                writer.writeObject("referrer", input.referrer.value?.let { ReferrerMarshaller(it) })
            }

            if (input.postRegistrationOptions.defined) {
                writer.writeObject("postRegistrationOptions", input.postRegistrationOptions.value?.let { PostRegistrationOptionsMarshaller(it) })
            }
        }
        
    }
    

}
