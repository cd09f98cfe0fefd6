package app.checkout.observers

/** What the checkout sheet's header shows. */
data class HeaderState(val headerKind: StoreCheckoutViewModel.HeaderKind)
