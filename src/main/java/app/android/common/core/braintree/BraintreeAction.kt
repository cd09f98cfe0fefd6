package app.android.common.core.braintree

/** What BraintreeActivity is started to do. */
enum class BraintreeAction {
    LINK_PAYPAL_ACCOUNT,
}
