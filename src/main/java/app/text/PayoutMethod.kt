/*
 * Lists the two payout methods, PAYPAL and HONEY.
 */
package app.text

enum class PayoutMethod {
    PAYPAL,
    HONEY,
}
