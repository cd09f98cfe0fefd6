/*
 * Displays store header actions for a bound StoreSource: the main button opens the store and the
 * secondary button toggles following. Listeners are set once and act on whichever view model is
 * bound when tapped.
 */
package app.store.header

import app.adapter.DataBindingView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.ixdabex.honeyandroid.R
import app.databinding.DealActionsBinding as StoreHeaderViewBinding

class StoreHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    DataBindingView<StoreHeaderViewBinding, StoreSource>(context, attrs, defStyleAttr) {

  companion object {
    const val defaultValue = 0
  }

  override val binding: StoreHeaderViewBinding =
      StoreHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    // While viewModel is null, taps do nothing because of the safe call.
    binding.actionButton.setOnClickListener { viewModel?.openStore(context) }
    binding.secondaryButton.setOnClickListener { viewModel?.toggleFollow() }
  }

  /** The follow button tells whether the user follows the store. */
  override fun onBind(viewModel: StoreSource, lifecycleOwner: LifecycleOwner) {
    // The label follows selectedState for as long as lifecycleOwner is active, and a null state
    // shows the follow text.
    viewModel.selectedState.observe(lifecycleOwner) { binding.secondaryButton.setText(if (it == true) R.string.iab_header_view_following_store else R.string.iab_header_view_follow_store) }
  }
}
