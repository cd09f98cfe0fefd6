/*
 * Shows a modal screen whose icon and three strings come from a ResourceIds holder, with one
 * button that opens an orders web page in the app's web activity. onCreate builds the holder,
 * onCreateView binds it into the layout together with the view lifecycle, and onViewCreated wires
 * the button to the navigation.
 */
package com.ixdabex.honeyandroid.ui.profile.orderhistory

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ui2.BaseActionBarFragment
import com.ixdabex.honeyandroid.R
import app.databinding.ActionBinding
import com.ixdabex.honeyandroid.ui.web.HoneyWebActivity
import kotlinx.coroutines.launch
import core.resources.ResourceIds

class OrderHistoryMovedFragment: BaseActionBarFragment() {

    private lateinit var binding: ActionBinding
    /**
     * Holds the resource ids the layout shows; set in onCreate, which runs before onCreateView
     * reads it through setViewModel.
     */
    private lateinit var viewModel: ResourceIds


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, stateBundle: Bundle?): View {
        title = getString(R.string.order_history_moved_app_bar_title)
        binding = DataBindingUtil.inflate(inflater, R.layout.generic_modal, container, false)
        binding.setViewModel(viewModel)
        // Lets the binding's expressions follow the view's lifecycle rather than the fragment's.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        binding.actionButton.setOnClickListener {
            navigateToOrderHistory()
        }
    }

    private fun navigateToOrderHistory() {
        // The launch is tied to the view's lifecycle, so it is dropped if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            navigateForwardExternalURL("https://orders.example/orders")
        }
    }

    /** Opens the page in the app's web screen, titled like this one. */
    private fun navigateForwardExternalURL(url: String) {
        startActivity(Intent(requireContext(), HoneyWebActivity::class.java).putExtra("url", url).putExtra("webViewTitle", title))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // One drawable id followed by three string ids, in the order the ResourceIds constructor
        // takes them.
        viewModel = ResourceIds(R.drawable.order_checkmark, R.string.order_history_moved_looking_for_past_orders_title, R.string.order_history_moved_if_you_made_orders_detail, R.string.order_history_moved_view_on_website_button)
    }

}
