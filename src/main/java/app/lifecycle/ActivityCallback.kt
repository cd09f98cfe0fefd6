/*
 * Single-method callback reporting whether an operation succeeded.
 */
package app.lifecycle

interface ActivityCallback {

    fun onResult(success: Boolean)
}
