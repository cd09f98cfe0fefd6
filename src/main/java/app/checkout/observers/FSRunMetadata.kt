package app.checkout.observers

/**
 * Pairs a call-to-action label with whether the user started the run.
 */
data class FSRunMetadata(
    val cta: String,
    val userInitiated: Boolean,
)
