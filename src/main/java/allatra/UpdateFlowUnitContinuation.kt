package allatra

// Reduces a combined emission to a bare update signal.
class UpdateFlowUnitContinuation : suspend (Unit, List<*>) -> Unit {
    /**
     * Both arguments are ignored, so an empty list still yields Unit.
     */
    override suspend fun invoke(trigger: Unit, updates: List<*>) = Unit
}
