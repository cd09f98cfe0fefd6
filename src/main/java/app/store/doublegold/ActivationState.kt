/*
 * Activation states of a store's double gold, which choose the card's title, icon and cashback
 * text.
 */
package app.store.doublegold

enum class ActivationState {
    UNACTIVATED, ACTIVATING, ACTIVATED
}
