/*
 * Base fragment whose properties describe the app bar it wants. On each resume it blanks the host
 * AppBarActivity's bar, reapplies that description and then calls onSetupActionBar. The host must
 * be an AppBarActivity, or the cast in applyActionBarConfig throws. A non-empty title takes
 * precedence over storeName, which shows the name with a circular logo; with neither, the title
 * view stays hidden. Properties changed after resume take effect only on the next resume or an
 * explicit applyActionBarConfig call.
 */
package app.ui2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ui.common2.StringResourceModel
import com.ixdabex.honeyandroid.R
import ui.loadCircle

/**
 * Base fragment that configures the app bar of its [AppBarActivity] host from
 * [title], [storeName] / [logoUrl], [showHomeIcon], [showAppBar] and
 * [showPointsPill] / [points].
 */
public abstract class BaseActionBarFragment : Fragment() {
  public var title: String? = null

  public var logoUrl: String? = null

  public var storeName: String? = null

  public var points: StringResourceModel? = null

  public var animatePoints: Boolean = false

  public var showHomeIcon: Boolean = false

  public var showPointsPill: Boolean = false

  public var showAppBar: Boolean = true

  /**
   * Runs after applyActionBarConfig, so changes made here are not wiped by its reset.
   */
  protected open fun onSetupActionBar() {
  }

  public override fun onResume() {
    super.onResume()
    applyActionBarConfig()
    onSetupActionBar()
  }

  /**
   * Moves accessibility focus to the page title, or to the whole custom bar if the title view is
   * absent; does nothing without a bar.
   */
  protected fun focusPageTitle() {
    val bar: View? = (getActivity() as? AppCompatActivity)?.supportActionBar?.customView
    val pageTitle: View? = bar?.findViewById<TextView>(R.id.page_title)
    (pageTitle ?: bar)?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
  }

  /**
   * Called at the end of each config pass, so by default every screen built on this class clears
   * FLAG_SECURE from the window; override to keep it.
   */
  protected open fun clearSecureFlag() {
    getActivity()?.getWindow()?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
  }

  fun applyActionBarConfig() {
    // Returns early unless this fragment is attached. The cast below needs a host
    // AppBarActivity.
    if (!isAdded) {
      return
    }
    val activity: AppBarActivity = getActivity() as AppBarActivity
    // Every tab's screen resumes, shown or not: a screen of a hidden tab leaves the bar to the shown one.
    if (parentFragment is NavHostFragment && activity.findNavHostFragment()?.let { it != parentFragment } == true) {
      return
    }
    // Reset to a blank white bar first, so no title, logo or pill from the previous screen stays
    // visible.
    activity.resetAppBarState()
    activity.appBarView?.run { findViewById<TextView>(R.id.page_title)!!.visibility = View.GONE }
    activity.setStoreLogoVisible(false)
    activity.setPointsPillVisible(false, false)
    activity.supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    activity.appBarView?.run { findViewById<LinearLayout>(R.id.main_bar_container)!!.setBackgroundColor(Color.WHITE) }
    val currentTitle: String? = title
    // Null and empty titles both fall through to the store-name branch.
    if (!currentTitle.isNullOrEmpty()) {
      activity.resetAppBarState()
      activity.setTitle(currentTitle)
      activity.setPointsPillVisible(false, false)
    } else {
      val currentStoreName: String? = storeName
      if (!currentStoreName.isNullOrEmpty()) {
        val currentLogo: String? = logoUrl
        activity.resetAppBarState()
        activity.setTitle(currentStoreName)
        val logoView: ImageView? = activity.appBarView?.findViewById<ImageView>(R.id.store_logo)
        // Grey border colour for the circular store logo.
        val bgColor: Int = Color.parseColor("#BDBDBD")
        if (logoView != null) {
          logoView.loadCircle(url = currentLogo, name = currentStoreName, borderWidth = 2.0F, borderColor = bgColor)
        }
        if (logoView != null) {
          logoView.visibility = View.VISIBLE
        }
        activity.setStoreLogoVisible(true)
        activity.setPointsPillVisible(false, false)
      }
    }
    // With the home icon, the pill follows points; without it, the pill is hidden here.
    if (showHomeIcon) {
      // navigation icon of the action bar
      activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_h_24)
      // Value and mask are both 1, so only the DISPLAY_USE_LOGO bit is set and the other options,
      // including show-custom, are left untouched.
      activity.supportActionBar?.setDisplayOptions(1, 1)
      activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
      applyPointsFallback(activity)
    } else {
      // Clears that same bit, again leaving the other display options alone.
      activity.supportActionBar?.setDisplayOptions(0, 1)
      activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
      activity.setPointsPillVisible(false, false)
    }
    // Toggles only the custom view; the bar itself was already shown by resetAppBarState.
    activity.supportActionBar?.setDisplayShowCustomEnabled(showAppBar)
    // Overrides the pill state chosen above. For example, with showHomeIcon false and points set,
    // the pill is first hidden and then shown again here.
    if (showPointsPill) {
      (points)?.let { activity.showPoints(it, animatePoints) } ?: activity.setPointsPillVisible(false, false)
    }
    clearSecureFlag()
  }

  /**
   * Shows the pill with the current points, or hides it when points is null.
   */
  private fun applyPointsFallback(activity: AppBarActivity) {
    (points)?.let { activity.showPoints(it, animatePoints) } ?: activity.setPointsPillVisible(false, false)
  }
}
