/*
 * Turns the fields of a RegisterUserFacebookMutation into request variables, either through an
 * InputFieldWriter or as a plain map. audience and facebookToken are always written, and each
 * Input-wrapped field is written only when it is defined. An undefined Input is therefore left out
 * entirely, while a defined one that holds null is still sent. Both methods use the same keys in
 * the same order, so the marshalled variables and valueMap agree.
 */
package app.graphql

import app.search.CustomScalarType
import app.search.PostRegistrationOptionsMarshaller
import app.search.ReferrerMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class LogUserInAppleVariables(val input: RegisterUserFacebookMutation): Operation.Variables() {

    override fun marshaller(): InputFieldMarshaller {
        return object: InputFieldMarshaller {
            override fun marshal(inputFieldWriter: InputFieldWriter) {
                inputFieldWriter.writeString("audience", input.audience)
                inputFieldWriter.writeString("facebookToken", input.facebookToken)
                if (input.userId.defined) {
                    // userId goes through writeCustom with CustomScalarType.ID, so it is written
                    // as the ID scalar rather than as a plain string.
                    inputFieldWriter.writeCustom("userId", CustomScalarType.ID, input.userId.value)
                }
                if (input.referralToken.defined) {
                    inputFieldWriter.writeString("referralToken", input.referralToken.value)
                }
                if (input.source.defined) {
                    inputFieldWriter.writeString("source", input.source.value)
                }
                if (input.referrer.defined) {
                    // If the defined value is null, let yields a null marshaller, so the referrer
                    // key is still written, with a null value.
                    inputFieldWriter.writeObject("referrer", input.referrer.value?.let { ReferrerMarshaller(it) })
                }
                if (input.postRegistrationOptions.defined) {
                    inputFieldWriter.writeObject("postRegistrationOptions",
                        input.postRegistrationOptions.value?.let { PostRegistrationOptionsMarshaller(it) })
                }
            }
        }
    }

    override fun valueMap(): Map<String, Any?> {
        // A LinkedHashMap keeps insertion order, so the keys come out in the same order the
        // marshaller writes them.
        return linkedMapOf<String, Any?>().let({
            it["audience"] = input.audience
            it["facebookToken"] = input.facebookToken
            if (input.userId.defined) {
                it["userId"] = input.userId.value
            }
            if (input.referralToken.defined) {
                it["referralToken"] = input.referralToken.value
            }
            if (input.source.defined) {
                it["source"] = input.source.value
            }
            if (input.referrer.defined) {
                it["referrer"] = input.referrer.value
            }
            if (input.postRegistrationOptions.defined) {
                it["postRegistrationOptions"] = input.postRegistrationOptions.value
            }
            it
        })
    }

}
