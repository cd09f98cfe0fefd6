package app.checkout.observers

/**
 * Tracks the toast CTA interaction for the given message.
 */
internal class JalbeRiaToastAction(
    private val helper: BottomToastController,
    private val hasClose: Boolean,
    private val toastMsg: String,
) : Function0<Unit> {
    /**
     * An explicit hasClose overrides the toast state inside showTerms.
     */
    override fun invoke() {
        helper.showTerms(hasClose, toastMsg)
    }
}
