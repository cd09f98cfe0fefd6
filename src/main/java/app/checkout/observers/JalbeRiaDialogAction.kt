package app.checkout.observers

/**
 * Tracks the toast CTA interaction for the given message.
 */
internal class JalbeRiaDialogAction(
    private val helper: BottomToastController,
    private val hasClose: Boolean,
    private val toastMsg: String,
) : Function0<Unit> {
    /**
     * Passes both values as given, so showTerms never falls back to the toast state.
     */
    override fun invoke() {
        helper.showTerms(hasClose, toastMsg)
    }
}
