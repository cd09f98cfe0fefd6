/*
 * Shows the exclusions dialog for a store once the fragment is resumed. invoke suspends until the
 * lifecycle reaches RESUMED, then DialogShowJob builds the dialog through its factory and shows it
 * on the child fragment manager with an empty tag.
 */
package app.ui.explore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import app.dialog.ExclusionsDialogFragment
import com.ixdabex.honeyandroid.ui.explore.ExploreV2Fragment

class ShowExclusionsDialogJob(
    private val fragment: ExploreV2Fragment,
    private val storeId: String?
) {
    suspend operator fun invoke() {
        fragment.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
            DialogShowJob(
                storeId,
                fragment
            ).invoke()
        }
    }

    class DialogShowJob(
        private val storeId: String?,
        private val fragment: ExploreV2Fragment
    ) {
        operator fun invoke() {
            ExclusionsDialogFragment.Factory.newInstance(
                storeId
            ).show(
                fragment.childFragmentManager,
                ""
            )
        }
    }
}
