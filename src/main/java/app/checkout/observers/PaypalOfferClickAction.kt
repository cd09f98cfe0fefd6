package app.checkout.observers

/**
 * Toggles the checkout sheet and tracks the alt CTA click for the toast message.
 */
internal class PaypalOfferClickAction(
    private val helper: BottomToastController,
    private val toastMsg: String,
) : Function0<Boolean> {
    /**
     * Always returns true after toggling the sheet.
     */
    override fun invoke(): Boolean {
        helper.showMessage(toastMsg)
        return true
    }
}
