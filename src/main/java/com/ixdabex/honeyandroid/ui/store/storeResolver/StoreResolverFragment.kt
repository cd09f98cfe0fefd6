/*
 * Picks where to send the user for the store id taken from the navigation arguments: the store
 * page or that store's coupons page. onCreate builds the view model for that id and launches a
 * coroutine that marks it initialized and makes a first attempt. onViewCreated then retries on
 * every change of the store or its product total. resolveStore navigates at most once per view
 * model, because it sets productTotalLoaded before navigating and skips once that flag is set.
 */
package com.ixdabex.honeyandroid.ui.store.storeResolver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.search.AvailabilityStatus
import androidx.databinding.DataBindingUtil
import app.databinding.FrameLayoutBinding2
import com.ixdabex.honeyandroid.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.livedata.combineLatest
import logging.Logger2 as Logger
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.store.resolver.ActionStoreResolverFragmentToStoreCouponsFragment
import app.store.resolver.ActionStoreResolverFragmentToStoreFragment
import app.store.resolver.StoreResolverFragmentArgs
import app.store.resolver.StoreResolverViewModel
import stores.storeId

/**
 * store resolver
 */
class StoreResolverFragment :
    Fragment() {

    private val navArgs by navArgs<StoreResolverFragmentArgs>()
    /**
     * Coroutine started by the last onCreate, cancelled before a new one is launched.
     */
    private var loadJob: Job? = null
    lateinit var viewModel: StoreResolverViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with the view lifecycle, so these retries stop when the view is destroyed.
        viewModel.store.combineLatest(viewModel.storeProductTotal)
            .observe(viewLifecycleOwner, Observer { resolveStore() })
    }

    fun resolveStore() {
        // Calls made before onCreate's coroutine sets initialized do nothing, and once
        // productTotalLoaded is set no second navigation happens.
        if (viewModel.initialized && !viewModel.productTotalLoaded) {
            // If either value has not loaded yet, return and wait for the next emission to call
            // again.
            val store = viewModel.store.value ?: return
            val storeProductTotal = viewModel.storeProductTotal.value ?: return
            // Healthy stores with products open the store page, all others the coupons page
            val navAction = if ((viewModel.localUserPreferences.observeEnabled().value == true)
                    && (store.checkoutState == AvailabilityStatus.HEALTHY)
                    && (storeProductTotal > 0)
            ) {
                ActionStoreResolverFragmentToStoreFragment(store.storeId, null, navArgs.source)
            } else {
                ActionStoreResolverFragmentToStoreCouponsFragment(store.storeId, "")
            }
            // Set before navigating, so a navigate that fails is not retried by later emissions.
            viewModel.productTotalLoaded = true
            // An IllegalStateException from finding the controller or navigating is logged instead
            // of crashing.
            try {
                findNavController().navigate(navAction)
            } catch (e: IllegalStateException) {
                Logger.log("StoreResolverFragment not attached to fragment manager")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated reads the lateinit viewModel.
        viewModel = getViewModel { parametersOf(navArgs.storeId) }
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            viewModel.initialized = true
            resolveStore()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<FrameLayoutBinding2>(inflater, R.layout.store_resolver_fragment, container, false)
        return binding.root
    }
}
