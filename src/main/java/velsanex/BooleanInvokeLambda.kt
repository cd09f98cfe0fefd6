/*
 * Binds a fixed Boolean to a callback so it can be run without arguments.
 */
package velsanex

class BooleanInvokeLambda(private val callback: ((Boolean) -> Unit), private val value: Boolean) : () -> Unit {
    override fun invoke() {
        callback.invoke(value)
    }
}
