/*
 * Runs the product flagging screen on a view model shared across the activity. Navigation
 * arguments fill the view model's source, query and product, and the layout binds to it. The
 * submit and cancel buttons each send a flag-click event with the reason picked so far, clear the
 * reason state and leave the screen. A selected reason, or the confirmation dialog's confirm or
 * dismiss, also leaves it. All of these paths go through closeFlagging, whose flag keeps the back
 * press to at most one per fragment.
 */
package com.ixdabex.honeyandroid.ui.product.flagging

import analytics.SdataTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.ui2.BaseActionBarFragment
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.events.AppProductFlagClick
import app.ui.common2.BindingViewModel
import app.databinding.BelriTroBaseBinding
import belritro.GenericConfirmationDialogFragment
import belritro.BelriTroFragmentArgs
import belritro.BelriTroViewModel

class BelriTroFragment :
  BaseActionBarFragment(),
  GenericConfirmationDialogFragment.GenericConfirmationDialogListener {
  /**
   * Scoped to the activity, so its values outlive this fragment; that is why the reasons are reset
   * to null on the way out.
   */
  private val viewModel: BelriTroViewModel by activityViewModels()

  private val flaggingArgs: BelriTroFragmentArgs by navArgs()

  private lateinit var binding: BelriTroBaseBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Copied on every view creation, replacing whatever an earlier flagging screen left in the
    // shared view model.
    viewModel.source = flaggingArgs.searchSource
    viewModel.query = flaggingArgs.searchQuery
    viewModel.product = flaggingArgs.product
    title = getString(R.string.product_flagging_app_bar_title)
    binding = DataBindingUtil.inflate(layoutInflater, R.layout.product_flagging_fragment, container, false)
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = viewModel
    setHasOptionsMenu(true)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val bindingViewModel = object : BindingViewModel {
      override fun onSubmit() {
        // Read before the reset below. It is null when no reason was picked, and the event is then
        // sent with a null flag_type.
        val event = viewModel.reasonEvents.value?.value
        // Without a product no event is sent, but the state is still cleared and the screen still
        // closes.
        viewModel.product?.let {
          SdataTracker.fillAndSend(
            AppProductFlagClick(
              flag_type = event,
              search_query = viewModel.query,
              source = viewModel.source,
              cancel_flag = false,
              product = it,
            ),
          )
        }
        viewModel.selectedReason.value = null
        viewModel.reasonEvents.value = null
        closeFlagging()
      }

      override fun onCancel() {
        val event = viewModel.reasonEvents.value?.value
        viewModel.product?.let {
          SdataTracker.fillAndSend(
            AppProductFlagClick(
              flag_type = event,
              search_query = viewModel.query,
              source = viewModel.source,
              cancel_flag = true,
              product = it,
            ),
          )
        }
        // A chosen reason reaches the observer below, which closes the screen. Both values are
        // then reset to null, and closeFlagging() closes the screen when no reason was chosen.
        viewModel.selectedReason.value = viewModel.reasonEvents.value
        viewModel.selectedReason.value = null
        viewModel.reasonEvents.value = null
        closeFlagging()
      }
    }

    binding.buttons.setStyle(bindingViewModel)

    // Null values are skipped, since both buttons set selectedReason back to null after using it.
    viewModel.selectedReason.observe(viewLifecycleOwner) { event ->
      if (event == null) {
        return@observe
      }
      closeFlagging()
    }
    // Reports the title to accessibility services as focused once the view is set up.
    binding.titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
  }

  override fun onDismiss() {
    closeFlagging()
  }

  override fun onConfirm() {
    closeFlagging()
  }

  private var dismissed = false

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      val host = activity ?: return true
      host.onBackPressed()
    }
    return true
  }

  // Leaves the screen only once, however many callbacks ask for it.
  fun closeFlagging() {
    if (!dismissed) {
      activity?.onBackPressed()
      dismissed = true
    }
  }

  companion object {
    const val MODULE_ID = 0
  }
}
