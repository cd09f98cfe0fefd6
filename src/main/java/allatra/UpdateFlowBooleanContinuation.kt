package allatra

// Reduces a combined emission to a bare update signal.
class UpdateFlowBooleanContinuation : suspend (Unit, Boolean) -> Unit {
    /**
     * The flag is ignored; true and false both yield Unit.
     */
    override suspend fun invoke(trigger: Unit, flag: Boolean) = Unit
}
