/*
 * Ignores its Boolean argument and returns the view model's current header decision.
 */
package app.norbera

class ShouldShowHeaderPredicate(
    val viewModel: WebViewNorbeRaViewModel
) : Function1<Boolean, Boolean> {
    override fun invoke(p1: Boolean): Boolean {
        return viewModel.shouldShowHeader()
    }
}
