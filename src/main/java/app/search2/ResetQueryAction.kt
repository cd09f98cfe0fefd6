package app.search2

/**
 * Sends the query to clearRequests, which submits it as a suggested search, on each invoke.
 */
class ResetQueryAction(private val viewModel: GlobalSearchLogic, private val query: String) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.clearRequests.tryEmit(query)
    }
}
