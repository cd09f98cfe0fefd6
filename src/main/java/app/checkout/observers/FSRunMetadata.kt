package app.checkout.observers

/**
 * Pairs a call-to-action label with whether the user started the run.
 */
data class FSRunMetadata(
    val cta: String,
    val userInitiated: Boolean,
) {
    companion object {
        /** The summary card's "go to checkout" tap. */
        val GO_TO_CHECKOUT = FSRunMetadata("go_to_checkout", true)
    }
}
