/*
 * Row view that inflates the underlined-button layout into itself and sends button clicks to the
 * callback of the bound ProfileFooterItem.
 */
package app.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.adapter.DataBindingView
import app.databinding.UnderlinedButtonBinding

class ProfileFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INDEX
) : DataBindingView<UnderlinedButtonBinding, ProfileFooterItem>(context, attrs, defStyleAttr) {
  companion object {
    const val DEFAULT_INDEX = 0
  }

  override val binding: UnderlinedButtonBinding =
    UnderlinedButtonBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    // viewModel is read when the click happens, so the click reaches whichever item is bound at
    // that moment, and nothing happens while no item is bound.
    binding.underlinedButton.setOnClickListener {
      viewModel?.onClick?.invoke()
    }
  }
}
