package app.checkout.observers

/**
 * Toggles the checkout sheet and tracks the alt CTA click for the message.
 */
internal class PaypalOfferDismissAction(
    private val helper: BottomToastController,
    private val message: String,
) : Function0<Boolean> {
    /**
     * Always returns true, exactly as PaypalOfferClickAction does.
     */
    override fun invoke(): Boolean {
        helper.showMessage(message)
        return true
    }
}
