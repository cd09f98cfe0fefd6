package app.graphql

import app.search.CustomScalarType
import app.search.PostRegistrationOptionsMarshaller
import app.search.ReferrerMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * b() and c() write the same keys in the same order; linkedMapOf keeps insertion order, so the map
 * lists them as the marshaller writes them.
 */
class LogUserInAppleVariables(val input: RegisterUserFacebookInput): Operation.Variables() {

    override fun marshaller(): InputFieldMarshaller {
        return object: InputFieldMarshaller {
            override fun marshal(inputFieldWriter: InputFieldWriter) {
                inputFieldWriter.writeString("audience", input.audience)
                inputFieldWriter.writeString("facebookToken", input.facebookToken)
                // Each optional field is written only when its b flag is true; otherwise the key
                // is left out entirely rather than sent as null. When b is true but a is null, f
                // receives a null marshaller.
                if (input.userId.b) {
                    inputFieldWriter.writeCustom("userId", CustomScalarType.ID, input.userId.a)
                }
                if (input.referralToken.b) {
                    inputFieldWriter.writeString("referralToken", input.referralToken.a)
                }
                if (input.source.b) {
                    inputFieldWriter.writeString("source", input.source.a)
                }
                if (input.referrer.b) {
                    inputFieldWriter.writeObject("referrer", input.referrer.a?.let { ReferrerMarshaller(it) })
                }
                if (input.postRegistrationOptions.b) {
                    inputFieldWriter.writeObject("postRegistrationOptions",
                        input.postRegistrationOptions.a?.let { PostRegistrationOptionsMarshaller(it) })
                }
            }
        }
    }

    override fun valueMap(): Map<String, Any?> {
        return linkedMapOf<String, Any?>().let({
            it["audience"] = input.audience
            it["facebookToken"] = input.facebookToken
            if (input.userId.b) {
                it["userId"] = input.userId.a
            }
            if (input.referralToken.b) {
                it["referralToken"] = input.referralToken.a
            }
            if (input.source.b) {
                it["source"] = input.source.a
            }
            if (input.referrer.b) {
                it["referrer"] = input.referrer.a
            }
            if (input.postRegistrationOptions.b) {
                it["postRegistrationOptions"] = input.postRegistrationOptions.a
            }
            it
        })
    }

}
