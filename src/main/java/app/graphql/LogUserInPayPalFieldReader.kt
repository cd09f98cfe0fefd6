package app.graphql

object LogUserInPayPalFieldReader : (o2.d_2) -> LogUserInPayPalMutation.LogUserInPayPal {
    /**
     * Reads __typename first, then the fragment. Either !! throws if the response lacks that
     * value.
     */
    override fun invoke(reader: o2.d_2): LogUserInPayPalMutation.LogUserInPayPal {
        return LogUserInPayPalMutation.LogUserInPayPal(
            typename = reader.c(LogUserInPayPalMutation.LogUserInPayPal.RESPONSE_FIELDS[0])!!,
            fragments = LogUserInPayPalMutation.LogUserInPayPal.Fragments(
                authenticatedUserFragment = reader.d(
                    LogUserInPayPalMutation.LogUserInPayPal.Fragments.RESPONSE_FIELDS[0],
                    AuthenticatedUserFragmentReader3
                )!!
            )
        )
    }

}
