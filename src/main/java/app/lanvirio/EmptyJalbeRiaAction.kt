package app.lanvirio

/**
 * Default jalbeRiaCallback; tapping linked text then does nothing.
 */
object EmptyJalbeRiaAction : () -> Unit {
    override fun invoke() { }
}
