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

    override fun b(): InputFieldMarshaller {
        return object: InputFieldMarshaller {
            override fun a(inputFieldWriter: InputFieldWriter) {
                inputFieldWriter.a("audience", input.audience)
                inputFieldWriter.a("facebookToken", input.facebookToken)
                // Each optional field is written only when its b flag is true; otherwise the key
                // is left out entirely rather than sent as null. When b is true but a is null, f
                // receives a null marshaller.
                if (input.userId.b) {
                    inputFieldWriter.e("userId", CustomScalarType.ID, input.userId.a)
                }
                if (input.referralToken.b) {
                    inputFieldWriter.a("referralToken", input.referralToken.a)
                }
                if (input.source.b) {
                    inputFieldWriter.a("source", input.source.a)
                }
                if (input.referrer.b) {
                    inputFieldWriter.f("referrer", input.referrer.a?.let { ReferrerMarshaller(it) })
                }
                if (input.postRegistrationOptions.b) {
                    inputFieldWriter.f("postRegistrationOptions",
                        input.postRegistrationOptions.a?.let { PostRegistrationOptionsMarshaller(it) })
                }
            }
        }
    }

    override fun c(): Map<String, Any?> {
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
