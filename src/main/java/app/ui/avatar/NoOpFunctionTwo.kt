/*
 * A second singleton () -> Unit callback whose invoke does nothing.
 */
package app.ui.avatar

object NoOpFunctionTwo : () -> Unit {
        override fun invoke() {

        }
    }
