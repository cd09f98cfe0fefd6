package app.graphql

/**
 * Variables for an email login, with audience taken from the mutation's host. c() and b() must
 * write the same three keys, and the LinkedHashMap keeps them in that order.
 */
class RegisterInput(val registerInput: LogUserInEmailMutation) : n2.i_2.b_2() {
    override fun c (): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        map["audience"] = registerInput.host
        map["email"] = registerInput.email
        map["password"] = registerInput.password
        return map
    }

    override fun b (): o2.a_2 {
        return object : o2.a_2 {
            override fun a (writer: o2.b_2 ) {
                writer.a("audience", registerInput.host)
                writer.a("email", registerInput.email)
                writer.a("password", registerInput.password)
            }
        }
    }
}
