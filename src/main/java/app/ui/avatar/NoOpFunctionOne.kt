/*
 * Singleton () -> Unit callback whose invoke does nothing at all.
 */
package app.ui.avatar

object NoOpFunctionOne : () -> Unit {
        override fun invoke() {

        }
    }
