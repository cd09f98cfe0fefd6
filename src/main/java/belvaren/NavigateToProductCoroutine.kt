package belvaren

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import androidx.navigation.fragment.findNavController
import app.directions.productDirections
import app.navigation.navigateSafely
import com.ixdabex.honeyandroid.ui.product.comparison.BelvaRenFragment

private suspend fun navigateToProduct(fragment: BelvaRenFragment, productId: String) {
    // Waits until the fragment is at least RESUMED before navigating; the block is cancelled if
    // the lifecycle is destroyed first.
    fragment.lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
        val directions = productDirections(productId)
        fragment.findNavController().navigateSafely(directions)
    }
}
