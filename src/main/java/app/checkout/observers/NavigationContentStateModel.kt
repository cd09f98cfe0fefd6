package app.checkout.observers

/**
 * Represents the UI content state emitted during page transitions, with a [push] flag.
 */
internal data class NavigationContentStateModel(
    val contentState: WebViewCheckoutViewModel.ContentState,
    val push: Boolean = false,
)
