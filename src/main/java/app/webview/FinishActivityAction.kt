/*
 * Finishes the fragment's host activity when invoked, or does nothing without one.
 */
package app.webview

import com.ixdabex.sharedui.internal.web.HoneyWebFragment

internal class FinishActivityAction(
    val fragment: HoneyWebFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.activity?.finish()
    }
}
