/*
 * Runs once, on the first layout change of the list after registration: it unregisters itself,
 * asks the fragment on the main thread to send accessibility header focus, and cancels the
 * supplied scope.
 */
package droplist

import android.view.View
import com.ixdabex.honeyandroid.ui.droplist.DroplistCollectionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ProductGridLayoutListener(
    private val fragment: DroplistCollectionFragment,
    private val scope: CoroutineScope,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing itself first stops later layout passes from repeating the focus request.
        view.removeOnLayoutChangeListener(this)
        CoroutineScope(Dispatchers.Main).launch { fragment.sendAccessibilityHeaderFocusAsync() }
        // Stops the collection that registered this listener after the first layout pass
        scope.cancel()
    }
}
