package com.ixdabex.honeyandroid.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.ixdabex.honeyandroid.R
import app.databinding.PlaceholderCardBinding
import app.format.DensityUtils

/** Displays collapsible content */
class CollapsibleHeader(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

  /**
   * A null margin keeps the current pixel value; a non-null margin is taken as dp and converted to
   * px. For example, top = null keeps lp.topMargin unchanged.
   */
  internal fun resolveMargin(current: Int, margin: Int?): Int {
    return margin?.let { DensityUtils.dpToPx(it) } ?: current
  }

  @JvmField
  val binding: PlaceholderCardBinding =
      PlaceholderCardBinding.inflate(LayoutInflater.from(context), this, true)

  var onExpand: () -> Unit = {}
  var onCollapse: () -> Unit = {}

  init {
    // When the user clicks anywhere in the header, toggle the expanded/collapsed state
    val switchListener = View.OnClickListener {
      // GONE marks the collapsed state. Expanding also swaps the icon and description, while
      // collapsing only hides the content.
      if (binding.contentLayout.visibility == View.GONE) {
        showOpenState()
        onExpand()
      } else {
        binding.contentLayout.visibility = View.GONE
        onCollapse()
      }
    }
    binding.container.setOnClickListener(switchListener)
  }

  /** Starts closed, like a sheet: the content shows once the header is tapped. */
  fun buildBottomSheet() {
    binding.contentLayout.visibility = View.GONE
  }

  /** Set the collapsible container to the open state */
  fun showOpenState() {
    with(binding) {
      appIcon.setImageResource(R.drawable.ic_remove_16)
      contentLayout.visibility = View.VISIBLE
      appIcon.contentDescription =
          context?.getString(R.string.collapsible_header_open_content_description)
    }
  }

  fun setMargins(start: Int?, top: Int?, end: Int?, bottom: Int?) {
    // The cast assumes contentLayout sits in a LinearLayout and throws ClassCastException
    // otherwise.
    val lp = binding.contentLayout.layoutParams as LinearLayout.LayoutParams

    // Current start/end margins serve as the fallbacks for start/end.
    val newMarginStart = resolveMargin(lp.marginStart, start)
    val newMarginTop = resolveMargin(lp.topMargin, top)
    val newMarginEnd = resolveMargin(lp.marginEnd, end)
    val newMarginBottom = resolveMargin(lp.bottomMargin, bottom)

    // The existing params object is mutated in place and then reassigned so the layout updates.
    lp.marginStart = newMarginStart
    lp.topMargin = newMarginTop
    lp.marginEnd = newMarginEnd
    lp.bottomMargin = newMarginBottom
    binding.contentLayout.layoutParams = lp
  }

  fun setHeaderTitleTextSize(textSize: Float) {
    binding.title.textSize = textSize
  }

  fun setHeaderTitleTextColor(@ColorRes color: Int) {
    binding.title.setTextColor(ContextCompat.getColor(binding.title.context, color))
  }

  fun setHeaderTitleText(title: String) {
    binding.title.text = title
  }

  fun setTopDividerBackgroundColor(@ColorRes color: Int) {
    // The color resource id is passed as a background resource, so it is applied as a drawable.
    binding.separator.setBackgroundResource(color)
  }

  fun setHasTopDivider(hasDivider: Boolean) {
    with(binding.separator) { if (hasDivider) visibility = View.VISIBLE else visibility = View.GONE }
  }

  fun setHasBottomDivider(hasDivider: Boolean) {
    with(binding.divider) { if (hasDivider) visibility = View.VISIBLE else visibility = View.GONE }
  }
}
