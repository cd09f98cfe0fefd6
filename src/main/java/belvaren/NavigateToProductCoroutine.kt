/*
 * Suspends until the fragment is at least RESUMED, then navigates to the product screen for
 * productId through the fragment's NavController.
 */
package belvaren

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import androidx.navigation.fragment.findNavController
import app.ui2.ActionGlobalProductFragment
import navigation.navigateSafely
import com.ixdabex.honeyandroid.ui.product.comparison.BelvaRenFragment

suspend fun NavigateToProductCoroutine(fragment: BelvaRenFragment, productId: String) {
    // Navigation waits for the resumed state and does not happen while the fragment is stopped. If
    // the lifecycle is destroyed before reaching RESUMED, the block never runs.
    fragment.lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
        val directions = ActionGlobalProductFragment(productId, 0, false, null, 0)
        fragment.findNavController().navigateSafely(directions)
    }
}
