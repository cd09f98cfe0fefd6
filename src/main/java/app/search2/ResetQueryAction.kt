package app.search2

/**
 * Forwards the query as given, null included, to clearRequests on each invoke.
 */
class ResetQueryAction(private val viewModel: GlobalSearchLogic, private val query: String?) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.clearRequests.g(query)
    }
}
