package app.graphql

object LogUserInAppleReader : (o2.d_2) -> LogUserInAppleMutation.LogUserInApple {

    /**
     * Both reads use !!, so a missing __typename or fragment throws instead of yielding a partial
     * result.
     */
    override fun invoke(responseReader: o2.d_2): LogUserInAppleMutation.LogUserInApple {
        return LogUserInAppleMutation.LogUserInApple(
            responseReader.c(LogUserInAppleMutation.LogUserInApple.FIELDS[0])!!,
            LogUserInAppleMutation.LogUserInApple.Fragments(
                responseReader.d(LogUserInAppleMutation.LogUserInApple.Fragments.FIELDS[0], AuthenticatedUserFragmentFieldReader)!!
            )
        )
    }
}
