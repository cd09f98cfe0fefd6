/*
 * Binds a ClickableTextItem's label into a text view, cutting labels longer than 200 characters to
 * their first 200 and appending a more hint. Tapping a cut label flips expanded and rebuilds the
 * text through buildTrimmedText, which picks the less or more hint from that flag.
 */
package com.ixdabex.honeyandroid.ui.components.headers

import app.adapter.DataBindingView
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import clicklisteners.ClickableTextItem
import com.ixdabex.honeyandroid.R
import app.databinding.TextLinearBinding
import utils.ViewUtils

class ExpandableTextView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :

    /** Displays expandable text */
    DataBindingView<TextLinearBinding, ClickableTextItem>(context, attrs, defStyleAttr) {

  override val binding: TextLinearBinding =
      TextLinearBinding.inflate(
          LayoutInflater.from(context),
          this,
          true,
      )

  var expanded: Boolean = false

  // The hint depends on expanded, so callers must flip the flag before rebuilding; if the hint
  // text cannot be read, an empty builder is returned without the given text.
  fun buildTrimmedText(trimmedText: String): SpannableStringBuilder {
    val descriptionTextId =
        when {
          expanded -> R.string.expanded_product_details_less_hint
          else -> R.string.trimmed_product_details_more_hint
        }

    val textContent = SpannableStringBuilder()
    val descriptionTextString = context?.resources?.getText(descriptionTextId)

    val contentDrawColor =
        if (descriptionTextString != null) {
          ViewUtils.toSpannableString(SpannedString(descriptionTextString))
        } else {
          return textContent
        }
    textContent.append(trimmedText).append(contentDrawColor)

    return textContent
  }

  override fun bind(viewModel: ClickableTextItem, lifecycleOwner: LifecycleOwner) {
    binding.lifecycleOwner = lifecycleOwner
    this.viewModel = viewModel

    // Each bind starts collapsed, so the new item's text and click listener replace the previous ones.
    expanded = false
    val text = viewModel.label.orEmpty()
    binding.label.text = text

    // For a 250-character label, the view first shows characters 0 to 199 plus the more hint, then
    // all 250 plus the less hint after a tap.
    if (text.length > 200) {
      val trimmedText = text.substring(0, 200)
      val textContent: SpannableStringBuilder =
          buildTrimmedText(trimmedText = trimmedText)

      binding.label.text = textContent
      binding.label.setOnClickListener {
        expanded = !expanded
        if (expanded) {
          binding.label.text = buildTrimmedText(trimmedText = text)
        } else {
          binding.label.text = buildTrimmedText(trimmedText = trimmedText)
        }
      }
    } else {
      binding.label.text = text
      // Clears a listener that an earlier long label may have left on this view.
      binding.label.setOnClickListener(null)
    }
  }
}
