/*
 * Base activity that installs a custom app bar layout in onCreate, then gives subclasses and
 * fragments helpers that show a title, a store logo and a points pill in it. Each helper finds its
 * views through appBarView and does nothing when there is no action bar. If the bar exists but the
 * layout lacks a view, the helper throws. Both setTitle overloads hide the store logo, so anything
 * that wants a logo shows it after setting the title. The points icon comes from a selector that
 * is fetched from the global Koin container on each use.
 */
package app.ui2

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.format.DensityUtils
import app.reward.ui.RewardIconSelector
import app.ui.common2.StringResourceModel
import app.ui.common2.ViewBindings
import com.ixdabex.honeyandroid.BaseActivity
import com.ixdabex.honeyandroid.R
import org.koin.core.context.GlobalContext

public abstract class AppBarActivity : BaseActivity() {
  /**
   * Not a caching lazy: every read of value asks Koin again.
   */
  private val pointsIconLookup: Lazy<RewardIconSelector> = KoinServiceLazy()

  // custom view of the action bar, inflated from honey_app_bar
  public val appBarView: View?
    get() = supportActionBar?.customView

  public fun resetAppBarState() {
    // Shows the bar again if the app hid it; a bar already shown is left as it is.
    supportActionBar?.show()
  }

  public fun setPointsPillVisible(visible: Boolean, compact: Boolean) {
    val bar: View = appBarView ?: return
    // Throws if the custom layout has no pill view.
    val container: LinearLayout = bar.findViewById<LinearLayout>(R.id.appbar_points_pill)!!
    if (visible) {
      val params = container.layoutParams as ViewGroup.MarginLayoutParams
      // Compact mode sets the end margin to 0dp; otherwise it is 16dp converted to pixels.
      if (compact) {
        params.setMarginEnd(DensityUtils.dpToPx(0))
      } else {
        params.setMarginEnd(DensityUtils.dpToPx(16))
      }
      // Margins are changed only when showing; hiding just sets GONE below.
      container.layoutParams = params
      container.invalidate()
    }
    container.visibility = if (visible) View.VISIBLE else View.GONE
  }

  public fun showPoints(points: StringResourceModel, animate: Boolean) {
    val bar: View = appBarView ?: return
    ViewBindings.bindStringModel(textView = bar.findViewById<TextView>(R.id.appbar_points_text)!!, model = points)
    // The animate flag is passed as compact, so an animated pill gets no end margin.
    setPointsPillVisible(visible = true, compact = animate)
    appBarView?.run {
      val icon: ImageView = findViewById<ImageView>(R.id.appbar_points_icon)!!
      val rewardIcons: RewardIconSelector = pointsIconLookup.value
      icon.setImageResource(rewardIcons.getRewardIconRes())
    }
  }

  public fun setStoreLogoVisible(visible: Boolean) {
    appBarView?.findViewById<View>(R.id.store_logo)?.visibility = if (visible) View.VISIBLE else View.GONE
  }

  @SuppressLint("SourceLockedOrientationActivity")
  protected override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The orientation is locked to portrait only where the isLargeScreen resource is false.
    if (!this.getResources().getBoolean(R.bool.isLargeScreen)) {
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }
    this.supportActionBar?.setCustomView(R.layout.honey_app_bar)
    // 16: show the custom view
    this.supportActionBar?.displayOptions = 16
  }

  public override fun setTitle(titleId: Int) {
    resetAppBarState()
    appBarView?.run {
      val textView: TextView = findViewById<TextView>(R.id.page_title)!!
      // Inside run the receiver is the bar view, so resources come explicitly from the activity.
      textView.text = this@AppBarActivity.resources.getString(titleId)
      textView.visibility = View.VISIBLE
      setStoreLogoVisible(false)
    }
  }

  public override fun setTitle(title: CharSequence) {
    resetAppBarState()
    appBarView?.run {
      val textView: TextView = findViewById<TextView>(R.id.page_title)!!
      textView.text = title
      textView.visibility = View.VISIBLE
      setStoreLogoVisible(false)
    }
  }

  // looks the icon selector up in the global Koin container on every access
  private class KoinServiceLazy : Lazy<RewardIconSelector> {
    public override val value: RewardIconSelector
      get() {
        // Throws IllegalStateException if Koin is not started; because lookup is lazy per access,
        // this surfaces when points are shown, not at construction.
        val koin = GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
        return koin.get(RewardIconSelector::class)
      }

    /**
     * There is no cached value to wait for, so this always reports true.
     */
    public override fun isInitialized(): Boolean = true
  }
}
