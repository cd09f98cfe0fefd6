/*
 * Shows the user's order history as a list with loading, empty-state and error handling, and
 * reacts to each order's menu actions. onCreateView inflates the binding and ties the view model
 * and loading indicator to the view's lifecycle. onViewCreated then builds the adapter from the
 * view model's items, sections and order count, attaches observers and starts the first load. The
 * adapter is lateinit and is created only in onViewCreated, so the order-menu callbacks, which
 * touch it, must not run before then. Hiding an order clears the selection and reloads the list
 * once the hide completes; retry reloads the list and back navigates up.
 */
package com.ixdabex.honeyandroid.ui.profile.orderhistory

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import app.main.core.BaseFragment
import app.main.core.analytics.AnalyticsClient
import app.main.core.databinding.OrderHistoryFragmentBinding
import app.main.core.ui.loading.ViewEvent
import app.main.core.ui.profile.orderhistory.OrderActionListener
import app.main.core.ui.profile.orderhistory.OrderEmailDirections
import app.main.core.ui.profile.orderhistory.OrderErrorObserver
import app.main.core.ui.profile.orderhistory.OrderHistoryAdapter
import app.main.core.ui.profile.orderhistory.OrderHistorySharedViewModel
import app.main.core.ui.profile.orderhistory.OrderHistoryViewModel
import app.main.core.ui.profile.orderhistory.OrderListObserver
import app.main.core.ui.state.ErrorView
import app.shared.util.view.ext.ViewHelpers
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.CartOrder
import com.ixdabex.honeyandroid.sdata.events.CheckoutInteraction

class OrderHistoryFragment : BaseFragment(), ErrorView.Listener {
    private lateinit var binding: OrderHistoryFragmentBinding
    lateinit var adapter: OrderHistoryAdapter
    val viewModel: OrderHistoryViewModel by viewModels()
    private val sharedViewModel: OrderHistorySharedViewModel by viewModels()

    /**
     * Receives the adapter's per-order menu actions, such as contacting support, hiding an order,
     * opening its email and closing the menu.
     */
    private val orderActionListener = object : OrderActionListener {
        override fun onContactSupport() {
            AnalyticsClient.trackEvent(CheckoutInteraction("blocked_honey_support", ""))
            context?.let {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:mobilesupport@company.example")
                intent.putExtra(Intent.EXTRA_EMAIL, "mobilesupport@company.example")
                // Starts the mail app only if some activity can handle the intent, so a device
                // without one does nothing instead of throwing.
                if (intent.resolveActivity(it.packageManager) != null) {
                    it.startActivity(intent)
                }
            }
        }

        override fun onHideOrder(cartOrder: CartOrder) {
            // Clears the selected row before hiding, and notifyDataSetChanged redraws every row
            // because the selection can affect any of them.
            adapter.selectedOrder = null
            adapter.selectedPosition = 0
            adapter.notifyDataSetChanged()
            // Reload the list once the order has been handled
            sharedViewModel.hideOrder(cartOrder) {
                viewModel.loadOrders()
            }
        }

        override fun onViewOrderEmail(cartOrder: CartOrder) {
            // OrderEmailFragment reads this orderId as the id of the email to fetch.
            val directions = OrderEmailDirections(cartOrder.orderId, cartOrder.storeName)
            ViewHelpers.navigateSafely(findNavController(), directions)
        }

        override fun onMenuDismissed() {
            adapter.selectedOrder = null
            adapter.selectedPosition = 0
            adapter.notifyDataSetChanged()
        }
    }

    override fun onRetry() {
        viewModel.loadOrders()
    }

    override fun onBack() {
        findNavController().navigateUp()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AnalyticsClient.trackScreen("order_history_overview")
        appBarTitle = getString(R.string.order_history_app_bar_title)
        binding = OrderHistoryFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Switches the bottom navigation to the explore tab, but only when the host is
        // MainActivity; any other host makes this a no-op.
        binding.onExploreClick = View.OnClickListener {
            (activity as? MainActivity)?.binding?.bottomNavigation?.selectedItemId = R.id.explore_v2_fragment
            (activity as? MainActivity)?.binding?.bottomNavigation?.selectedItemId = R.id.explore_v2_fragment
            (activity as? MainActivity)?.binding?.bottomNavigation?.selectedItemId = R.id.explore_v2_fragment
        }
        // Needs a lifecycle owner so LiveData used in the layout updates the views.
        binding.lifecycleOwner = viewLifecycleOwner
        // The loading overlay follows viewModel.loading and uses a grey background.
        binding.loadingView.bind(ViewEvent(viewModel.loading, colorRes = R.color.grey000), viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter takes the order count at the moment it is built.
        adapter = OrderHistoryAdapter(viewModel.getItems(), viewModel.getSections(), viewModel.getOrders().size, orderActionListener)
        val recyclerView = binding.overview.orderHistoryOverview
        val divider = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        // Uses the large divider drawable if the resource resolves, and otherwise keeps the
        // default divider.
        ContextCompat.getDrawable(recyclerView.context, R.drawable.divider_large)?.let {
            divider.setDrawable(it)
        }
        recyclerView.addItemDecoration(divider)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
        // Both observers get this fragment so they can update its list and error view.
        viewModel.orders.observe(viewLifecycleOwner, OrderListObserver(this))
        viewModel.error.observe(viewLifecycleOwner, OrderErrorObserver(this))
        // Observers are attached before loading starts, so they receive the first result.
        viewModel.loadOrders()
    }
}
