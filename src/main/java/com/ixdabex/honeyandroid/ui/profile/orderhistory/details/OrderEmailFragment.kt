/*
 * Fetches one order's email by the id from the navigation arguments, then shows its store name,
 * date and original content in a WebView. onCreateView copies the id into the view model, and
 * onViewCreated launches the fetch in the view's lifecycle scope. The loading flag is set while
 * the request runs. Only a successful result fills the content; any other result just clears
 * loading.
 */
package com.ixdabex.honeyandroid.ui.profile.orderhistory.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.main.core.BaseFragment
import app.main.core.analytics.AnalyticsClient
import app.main.core.data.remote.ApiCaller
import app.main.core.data.remote.Resource
import app.main.core.databinding.OrderEmailFragmentBinding
import app.main.core.repository.OrderRepository
import app.main.core.ui.loading.ViewEvent
import app.main.core.ui.profile.orderhistory.details.OrderEmailFragmentArgs
import app.main.core.ui.profile.orderhistory.details.OrderEmailViewModel
import app.main.core.ui.profile.orderhistory.details.OrderEmailWebViewClient
import app.shared.util.view.ext.ViewHelpers
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.OrderEmail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderEmailFragment : BaseFragment() {
    private lateinit var binding: OrderEmailFragmentBinding
    val viewModel: OrderEmailViewModel by viewModels()
    private val orderEmailArgs: OrderEmailFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AnalyticsClient.trackScreen("order_email")
        appBarTitle = getString(R.string.order_email_app_bar_title)
        binding = OrderEmailFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Must be set here, before onViewCreated reads it to make the request.
        viewModel.emailId = orderEmailArgs.orderId
        binding.loadingView.bind(ViewEvent(viewModel.loading, colorRes = R.color.grey000), viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view lifecycle scope cancels this coroutine when the view is destroyed, so binding
        // is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadingState.value = true
            val emailId = viewModel.emailId
            // The repository call runs on the IO dispatcher, and the coroutine resumes here with a
            // Resource.
            val resource = ApiCaller.call(Dispatchers.IO) { OrderRepository.getOrderEmail(emailId) }
            // Loading is cleared whatever the outcome, so a failed request does not leave the
            // spinner showing.
            viewModel.loadingState.value = false
            if (resource is Resource.Success) {
                // The data is treated as nullable, so each field is read with safe calls and a
                // missing email leaves the fields empty.
                val orderEmail = resource.data as OrderEmail?
                binding.content.storeName = orderEmail?.storeName
                binding.content.orderDate = orderEmail?.receivedAt?.let { ViewHelpers.formatDate(it) }
                // The WebView settings and client are set before loadUrl, so the page loads with
                // them.
                binding.content.emailContent.settings.javaScriptEnabled = true
                binding.content.emailContent.webViewClient = OrderEmailWebViewClient(this@OrderEmailFragment)
                val originalEmailUrl = orderEmail?.originalEmailUrl
                // With no URL, the WebView stays blank while the store name and date still show.
                if (originalEmailUrl != null) {
                    binding.content.emailContent.loadUrl(originalEmailUrl)
                }
            }
        }
    }
}
