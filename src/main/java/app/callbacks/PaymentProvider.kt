/*
 * Enumerates the two payment providers that callback code can tell apart.
 */
package app.callbacks

enum class PaymentProvider {
    PAYPAL,
    HONEY
}
