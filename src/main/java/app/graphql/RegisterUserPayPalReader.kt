package app.graphql

import app.graphql.RegisterUserPayPalMutation.RegisterUserPayPal

object RegisterUserPayPalReader : Function1<o2.d_2, RegisterUserPayPal> {
    override fun invoke (reader: o2.d_2): RegisterUserPayPal {
        // Both reads use !!, so a null __typename or a missing authenticatedUserFragment throws
        // NullPointerException instead of yielding a partial result.
        val __typename = reader.c(RegisterUserPayPal.fields[0])!!
        val authenticatedUserFragment = reader.d(RegisterUserPayPal.Fragments.fields[0], AuthenticatedUserFragmentMapper2)!!
        val fragments = RegisterUserPayPal.Fragments(authenticatedUserFragment)
        return RegisterUserPayPal(__typename, fragments)

    }
}
