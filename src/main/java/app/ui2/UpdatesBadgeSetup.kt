/*
 * Shows the number of updates as a badge on the updates tab. run suspends while it collects the
 * repository's update flow, and each emitted list redraws the badge on the main activity's
 * navigation view.
 */
package app.ui2

import android.util.TypedValue
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R
import kotlinx.coroutines.flow.FlowCollector

internal class UpdatesBadgeSetup(private val activity: MainActivity) {
  suspend fun run() {
    activity.viewModel.allaTraRepository.observeUpdates().collect(BadgeCountCollector(activity))
  }

  private class BadgeCountCollector(private val activity: MainActivity) :
      FlowCollector<List<*>?> {
    override suspend fun emit(value: List<*>?) {
      // A null list counts as zero, which hides the badge.
      val count = value?.size ?: 0
      val navView = activity.binding.navigation
      val updatesTabId = R.id.updates_tab
      val badgeDrawable = navView.getOrCreateBadge(updatesTabId)
      badgeDrawable.backgroundColor = activity.resources.getColor(R.color.red500, null)
      badgeDrawable.badgeTextColor = activity.resources.getColor(R.color.grey000, null)
      // The badge drawable abbreviates counts that need more than two characters.
      badgeDrawable.maxCharacterCount = 2
      badgeDrawable.number = count

      badgeDrawable.isVisible = count > 0
      // Both 4 dp offsets are converted to pixels for the display's density. The horizontal offset
      // is negated, so it shifts the badge the opposite way.
      badgeDrawable.setHorizontalOffset(
          -TypedValue.applyDimension(
                  TypedValue.COMPLEX_UNIT_DIP, 4f, activity.resources.displayMetrics)
              .toInt())
      badgeDrawable.setVerticalOffset(
          TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, activity.resources.displayMetrics)
              .toInt())
    }
  }
}
