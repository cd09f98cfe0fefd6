package checkout

/** An activity that signs the browser in through the SSO web view; told when the view is ready. */
interface AuthLinkProvider {
    fun onAuthLinkReady()
}
