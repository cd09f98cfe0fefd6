/*
 * Shows the details of one past order. On creation it seeds the details view model from the
 * navigation arguments, starts loading the order by its number, and loads the store once the
 * observed cart order yields a store id. When order data arrives, onViewCreated fills the merchant
 * section and the packages list, and for orders where isTwoTap is true it sets the error card's
 * title, message, sub message and two buttons according to the order's error type. User actions
 * from the package list, the error card and the store support dialog come back into this fragment
 * for navigation, package tracking, retrying the order and opening an email app. The bindings are
 * created in onCreateView, so every observer set up in onViewCreated relies on that having run
 * first.
 */
package com.ixdabex.honeyandroid.ui.profile.orderhistory.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import app.common.android.extensions.functions.formatDate
import app.common.android.extensions.functions.isTwoTap
import app.common.android.extensions.functions.isTwoTapOrderVisible
import app.common.android.extensions.functions.navigateSafely
import app.common.android.extensions.functions.newShippingTotal
import app.common.android.extensions.functions.newStoreTotal
import app.mobile.core.BaseFragment
import app.mobile.core.ProductDetailsDirection
import app.mobile.core.analytics.AnalyticsClient
import app.mobile.core.databinding.OrderHistoryDetailsBinding
import app.mobile.core.databinding.OrderHistoryDetailsContentBinding
import app.mobile.core.ui.loading.ViewEvent
import app.mobile.core.ui.profile.orders.OrderUpdateViewModel
import app.mobile.core.ui.profile.orders.details.BadPhoneCancelOrderCallback
import app.mobile.core.ui.profile.orders.details.BadPhoneUpdatePhoneNumberCallback
import app.mobile.core.ui.profile.orders.details.BadShippingCancelOrderCallback
import app.mobile.core.ui.profile.orders.details.BadShippingUpdateAddressCallback
import app.mobile.core.ui.profile.orders.details.OrderActionViewModel
import app.mobile.core.ui.profile.orders.details.OrderDetailsListener
import app.mobile.core.ui.profile.orders.details.OrderDetailsViewModel
import app.mobile.core.ui.profile.orders.details.OrderEmailListener
import app.mobile.core.ui.profile.orders.details.OrderEmailsAdapter
import app.mobile.core.ui.profile.orders.details.OrderHistoryDetailsArgs
import app.mobile.core.ui.profile.orders.details.OrderPackagesAdapter
import app.mobile.core.ui.profile.orders.details.OrderRetryCallback
import app.mobile.core.ui.profile.orders.details.OrderTabSelectedListener
import app.mobile.core.ui.profile.orders.details.PriceIncreaseCancelCallback
import app.mobile.core.ui.profile.orders.details.PriceIncreaseContinueShoppingCallback
import app.mobile.core.ui.profile.orders.details.ProductOutStockErrorCancelOrderCallback
import app.mobile.core.ui.profile.orders.details.ProductOutStockErrorEditCartCallback
import app.mobile.core.ui.profile.orders.details.RestrictedCancelOrderCallback
import app.mobile.core.ui.profile.orders.details.RestrictedUpdateAddressCallback
import app.mobile.core.ui.profile.orders.details.ShippingIncreaseCancelCallback
import app.mobile.core.ui.profile.orders.details.ShippingIncreaseContinueShoppingCallback
import app.mobile.core.ui.profile.orders.details.StoreSupportDialog
import app.mobile.core.ui.profile.orders.details.StoreSupportEmailObserver
import app.mobile.core.ui.profile.orders.details.WebPageAction
import app.mobile.core.util.Dimens
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.CartOrder
import com.ixdabex.honeyandroid.api.honey.model.OrderPackage
import com.ixdabex.honeyandroid.api.honey.model.TwoTapOrderError
import com.ixdabex.honeyandroid.sdata.events.CheckoutInteraction
import com.ixdabex.honeyandroid.sdata.events.OrderHistoryTrackPackage
import listeners.OrderCardClickListener

/**
 * Implements StoreSupportListener so the store support dialog, shown as a child fragment, can hand
 * web page requests back here through onWebPageRequested.
 */
class OrderHistoryDetailsFragment : BaseFragment(), StoreSupportDialog.StoreSupportListener {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OrderHistoryDetailsBinding

    /**
     * Points at the nested details layout inside binding and is assigned right after inflation;
     * the error card, merchant section and tabs are all reached through it.
     */
    private lateinit var detailBinding: OrderHistoryDetailsContentBinding

    /**
     * Fragment-scoped, so its order, loading, store and email data last only as long as this
     * fragment.
     */
    private val detailsViewModel : OrderDetailsViewModel by viewModels()

    /**
     * Activity-scoped, so the store data pushed into it here outlives this fragment and can be
     * read by other fragments of the same activity.
     */
    private val orderActionViewModel : OrderActionViewModel by activityViewModels()

    /**
     * Fragment-scoped and used only by retryOrder.
     */
    private val orderUpdateViewModel : OrderUpdateViewModel by viewModels()

    /**
     * Supplies the cartOrder and orderNumber read in onCreateView.
     */
    private val args : OrderHistoryDetailsArgs by navArgs()

    /**
     * A single instance is passed to every OrderPackagesAdapter built in onViewCreated, so package
     * and product clicks from any adapter land here.
     */
    private val interactionListener = object : OrderDetailsListener {

        override fun onSupportClicked() {
            openSupportEmail(this@OrderHistoryDetailsFragment)
        }

        // Navigates by action id only, so no arguments reach the return details destination.
        override fun onReturnClicked() {
            navigateSafely(findNavController(), ActionOnlyNavDirections(R.id.action_order_history_details_fragment_to_return_details_fragment))
        }

        override fun onSupportInfoRequested(url: String?, title: String?) {
            // Returning early while the fragment is detached keeps viewLifecycleOwner and
            // childFragmentManager from being touched when there is no host.
            if (!isAdded) {
                return
            }
            // Each call replaces the previous observer on supportInfo for the view's lifetime. The
            // dialog then opens whenever supportInfo emits a non-null value, and never when url is
            // null.
            detailsViewModel.supportInfo.removeObservers(viewLifecycleOwner)
            detailsViewModel.supportInfo.observe(viewLifecycleOwner, Observer { info ->
                if (info != null && url != null) {
                    // The dialog is shown with an empty tag, so it cannot be found again by tag.
                    StoreSupportDialog.newInstance(info, url, title).show(childFragmentManager, "")
                }
            })
        }

        // With no tracking URL the method returns before logging anything, so both analytics
        // events are recorded only for packages that can actually be opened.
        override fun onTrackPackage(orderPackage: OrderPackage, cartOrder: CartOrder) {
            val link = orderPackage.trackingUrl ?: return
            AnalyticsClient.logEvent("order_history_trackpackage")
            AnalyticsClient.track(
                    OrderHistoryTrackPackage(
                            orderPackage.carrier,
                            cartOrder.orderDate,
                            orderPackage.status
                    )
            )
            // The carrier name becomes the page title, or an empty title when the carrier is null.
            this@OrderHistoryDetailsFragment.openWebPage(link, orderPackage.carrier ?: "")
        }

        override fun onProductClicked(productId: String) {
            // Only the product id varies; the other arguments are the same for every product
            // opened from this screen.
            val action = ProductDetailsDirection(productId, 0, false, null, 0)
            navigateSafely(findNavController(), action)
        }
    }

    /**
     * Called by StoreSupportDialog through StoreSupportListener and handled the same way as a
     * tracking link.
     */
    override fun onWebPageRequested(url: String, title: String) {
        openWebPage(url, title)
    }

    /**
     * Navigates through navigateSafely to the destination built by WebPageAction; the last two
     * arguments are the literal text "null", not Kotlin null.
     */
    fun openWebPage(url: String, title: String) {
        navigateSafely(
            findNavController(),
            WebPageAction(
                url,
                title,
                "null",
                "null"
            )
        )
    }

    /**
     * Because loading starts here, each time the view is recreated, such as on return from the
     * back stack, loadOrderDetails runs again for the same order number.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AnalyticsClient.logEvent("order_history_storedetail")
        detailsViewModel.storeTitle.value = args.cartOrder
        // A null or empty order number skips loading entirely; for example "" makes takeUnless
        // return null, so run is never called and only storeTitle is set.
        args.orderNumber.takeUnless { it.isNullOrEmpty() }?.run {
            detailsViewModel.loadOrderDetails(this)
        }

        appBarTitle = getString(R.string.order_details_app_bar_title)

        binding = OrderHistoryDetailsBinding.inflate(inflater, container, false)
        // binding.order is bound to view model data, and the lifecycle owner set next is what lets
        // data binding observe it and refresh the layout when it changes.
        binding.order = detailsViewModel.order
        binding.lifecycleOwner = viewLifecycleOwner

        detailBinding = binding.details

        // Each emission carrying a store id stores that id and calls loadStore; a null order, a
        // null store or a null storeId leaves both untouched.
        detailsViewModel.cartOrder.observe(viewLifecycleOwner) { order ->
            order?.let {
                it.store?.storeId?.let { storeId ->
                    detailsViewModel.storeId.value = storeId
                    detailsViewModel.loadStore(storeId)
                }
            }
        }

        // The loading view follows the loading data in the view model, drawn over the grey000
        // background colour.
        binding.loadingView.bind(ViewEvent(detailsViewModel.loading, backgroundColor = R.color.grey000), viewLifecycleOwner)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every non-null emission republishes the data to the activity view model, rebuilds the
        // error card for TwoTap orders, refills the merchant section and replaces the packages
        // adapter; a null emission changes nothing.
        detailsViewModel.orderData.observe(viewLifecycleOwner) { orderData ->
            orderData?.let {
                orderActionViewModel.store.value = it
                it.order.let { order ->
                    detailBinding.isOrder = isTwoTap(order)
                    if(isTwoTap(order)){
                        (detailBinding.merchantInfoSection.rootLayout.layoutParams as ConstraintLayout.LayoutParams).setMargins(0,Dimens.dp(8),0,0)
                        // Clearing the texts first matters for the two price-increase cases below,
                        // which set a price message but no sub message, so the sub message stays
                        // empty for them.
                        detailBinding.orderError.setPrimaryText(null)
                        detailBinding.orderError.setSecondaryText(null)
                        detailBinding.orderError.setSubMessage(null)
                        val errorType = order.twoTapOrderError?.errorType
                        // FRAUD_ERROR, ATTRIBUTE_MISMATCH, null and any unlisted type all share
                        // the unable-to-place-order title; for example OUTAGE_ERROR instead gets
                        // the error-placing-order title.
                        detailBinding.orderError.title = when (errorType) {

                            TwoTapOrderError.Type.INVALID_ADDRESS -> resources.getString(R.string.order_history_detail_invalid_address_error_title)
                            TwoTapOrderError.Type.INVALID_PHONE_NUMBER -> resources.getString(R.string.order_history_detail_invalid_phone_number_error_title)
                            TwoTapOrderError.Type.RESTRICTED_ADDRESS -> resources.getString(R.string.order_history_detail_unable_to_ship_to_address_error_title)
                            TwoTapOrderError.Type.FRAUD_ERROR -> resources.getString(R.string.order_history_detail_unable_to_place_order_error_title)
                            TwoTapOrderError.Type.OUTAGE_ERROR -> resources.getString(R.string.order_history_detail_error_placing_order_error_title)
                            TwoTapOrderError.Type.PRODUCT_OUT_STOCK -> resources.getString(R.string.order_history_detail_shopping_out_of_stock_error_title)
                            TwoTapOrderError.Type.STORE_TOTAL_INCREASE -> resources.getString(R.string.order_history_detail_store_total_increase_error_title)
                            TwoTapOrderError.Type.SHIPPING_TOTAL_INCREASE -> resources.getString(R.string.order_history_detail_shipping_total_increase_error_title)
                            TwoTapOrderError.Type.ATTRIBUTE_MISMATCH -> resources.getString(R.string.order_history_detail_unable_to_place_order_error_title)
                            null -> resources.getString(R.string.order_history_detail_unable_to_place_order_error_title)
                            else -> resources.getString(R.string.order_history_detail_unable_to_place_order_error_title)

                        }
                        // Here null and any unlisted type fall back to the fraud message, so an
                        // order with no error type shows the unable-to-place title together with
                        // the fraud message.
                        detailBinding.orderError.message = when (errorType) {
                            TwoTapOrderError.Type.PRODUCT_OUT_STOCK -> resources.getString(R.string.order_history_detail_out_of_stock_error_message)
                            TwoTapOrderError.Type.INVALID_ADDRESS -> resources.getString(R.string.order_history_detail_invalid_address_error_message)
                            TwoTapOrderError.Type.INVALID_PHONE_NUMBER -> resources.getString(R.string.order_history_detail_invalid_phone_number_error_message)
                            TwoTapOrderError.Type.RESTRICTED_ADDRESS -> resources.getString(R.string.order_history_detail_restricted_address_error_message)
                            TwoTapOrderError.Type.FRAUD_ERROR -> resources.getString(R.string.order_history_detail_fraud_error_message)
                            TwoTapOrderError.Type.OUTAGE_ERROR -> resources.getString(R.string.order_history_detail_site_outage_error_message)
                            TwoTapOrderError.Type.STORE_TOTAL_INCREASE -> resources.getString(R.string.order_history_detail_store_total_increase_error_message)
                            TwoTapOrderError.Type.SHIPPING_TOTAL_INCREASE -> resources.getString(R.string.order_history_detail_shipping_total_increase_error_message)
                            TwoTapOrderError.Type.ATTRIBUTE_MISMATCH -> resources.getString(R.string.order_history_detail_attribute_mismatch_error_message)
                            else ->  resources.getString(R.string.order_history_detail_fraud_error_message)
                        }
                        detailBinding.orderError.storeName = order.store?.name
                        // Each listed type gets its own pair of button labels and click callbacks;
                        // FRAUD_ERROR, OUTAGE_ERROR, null and any other type fall to the else
                        // branch.
                        when(errorType){
                            TwoTapOrderError.Type.PRODUCT_OUT_STOCK -> {
                                detailBinding.orderError.setPrimaryText(getString(R.string.order_history_detail_oos_cancel_order))
                                detailBinding.orderError.primaryButton.setOnClickListener(
                                    ProductOutStockErrorCancelOrderCallback(this@OrderHistoryDetailsFragment,order)
                                )
                                detailBinding.orderError.setSecondaryText(getString(R.string.order_history_detail_oos_edit_cart_button))
                                detailBinding.orderError.secondaryButton.setOnClickListener(ProductOutStockErrorEditCartCallback)
                                detailBinding.orderError.setSubMessage(getString(R.string.order_history_detail_oos_product_unavailable_error_message))
                            }
                            // Set up exactly like PRODUCT_OUT_STOCK: the same labels, the same
                            // cancel and edit-cart callbacks and the same product-unavailable sub
                            // message.
                            TwoTapOrderError.Type.ATTRIBUTE_MISMATCH -> {
                                detailBinding.orderError.setPrimaryText(getString(R.string.order_history_detail_oos_cancel_order))
                                detailBinding.orderError.primaryButton.setOnClickListener(
                                    ProductOutStockErrorCancelOrderCallback(this@OrderHistoryDetailsFragment,order)
                                )
                                detailBinding.orderError.setSecondaryText(getString(R.string.order_history_detail_oos_edit_cart_button))
                                detailBinding.orderError.secondaryButton.setOnClickListener(ProductOutStockErrorEditCartCallback)
                                detailBinding.orderError.setSubMessage(getString(R.string.order_history_detail_oos_product_unavailable_error_message))
                            }
                            TwoTapOrderError.Type.INVALID_ADDRESS -> {
                                detailBinding.orderError.setPrimaryText(getString(R.string.order_history_detail_bad_shipping_cancel_order_button))
                                detailBinding.orderError.primaryButton.setOnClickListener(
                                    BadShippingCancelOrderCallback(this@OrderHistoryDetailsFragment,order)
                                )
                                detailBinding.orderError.setSecondaryText(getString(R.string.order_history_detail_bad_shipping_update_address_button))
                                detailBinding.orderError.secondaryButton.setOnClickListener(BadShippingUpdateAddressCallback)
                                detailBinding.orderError.setSubMessage(getString(R.string.order_history_detail_bad_shipping_invalid_address_error_message))
                            }
                            TwoTapOrderError.Type.INVALID_PHONE_NUMBER -> {
                                detailBinding.orderError.setPrimaryText(getString(R.string.order_history_detail_bad_phone_number_cancel_order_button))
                                detailBinding.orderError.primaryButton.setOnClickListener(
                                    BadPhoneCancelOrderCallback(this@OrderHistoryDetailsFragment,order)
                                )
                                detailBinding.orderError.setSecondaryText(getString(R.string.order_history_detail_bad_phone_number_update_number_button))
                                detailBinding.orderError.secondaryButton.setOnClickListener(BadPhoneUpdatePhoneNumberCallback)
                                detailBinding.orderError.setSubMessage(getString(R.string.order_history_detail_bad_phone_number_invalid_phone_number_error_message))
                            }
                            TwoTapOrderError.Type.RESTRICTED_ADDRESS -> {
                                detailBinding.orderError.setPrimaryText(getString(R.string.order_history_detail_restricted_address_cancel_order_button))
                                detailBinding.orderError.primaryButton.setOnClickListener(
                                    RestrictedCancelOrderCallback(this@OrderHistoryDetailsFragment,order)
                                )
                                detailBinding.orderError.setSecondaryText(getString(R.string.order_history_detail_restricted_address_update_address_button))
                                detailBinding.orderError.secondaryButton.setOnClickListener(RestrictedUpdateAddressCallback)
                                detailBinding.orderError.storeName = order.store?.name
                                detailBinding.orderError.setSubMessage(getString(R.string.order_history_detail_restricted_address_unable_to_deliver_error_message))
                            }
                            TwoTapOrderError.Type.STORE_TOTAL_INCREASE -> {
                                detailBinding.orderError.setPrimaryText(getString(R.string.order_history_detail_final_price_increase_cancel_button))
                                detailBinding.orderError.primaryButton.setOnClickListener(
                                    PriceIncreaseCancelCallback(this@OrderHistoryDetailsFragment,order)
                                )
                                detailBinding.orderError.setSecondaryText(getString(R.string.order_history_detail_final_price_increase_continue_checkout))
                                detailBinding.orderError.secondaryButton.setOnClickListener(PriceIncreaseContinueShoppingCallback)
                                // The new store total from newStoreTotal(order) is inserted into
                                // the formatted message; the sub message is left as cleared above.
                                detailBinding.orderError.priceMessage = resources.getString(R.string.order_history_detail_final_price_increase_new_store_total_error_message,newStoreTotal(order))
                            }
                            TwoTapOrderError.Type.SHIPPING_TOTAL_INCREASE -> {
                                detailBinding.orderError.setPrimaryText(getString(R.string.order_history_detail_shipping_price_increase_cancel_button))
                                detailBinding.orderError.primaryButton.setOnClickListener(
                                    ShippingIncreaseCancelCallback(this@OrderHistoryDetailsFragment,order)
                                )
                                detailBinding.orderError.setSecondaryText(getString(R.string.order_history_detail_shipping_price_increase_continue_checkout_button))
                                detailBinding.orderError.secondaryButton.setOnClickListener(ShippingIncreaseContinueShoppingCallback)
                                // Like the store total case, the new total from
                                // newShippingTotal(order) goes into the price message and no sub
                                // message is set.
                                detailBinding.orderError.priceMessage = resources.getString(R.string.order_history_detail_shipping_price_increase_new_shipping_total_error_message,newShippingTotal(order))
                            }
                            else -> {
                                // Covers FRAUD_ERROR, OUTAGE_ERROR, a missing error and any other
                                // type, giving them the retry and contact-support buttons.
                                showFraudOutageError(order)
                            }
                        }
                    }
                }
                // Runs for every order whether or not it is a TwoTap order; only its visibility
                // depends on isTwoTapOrderVisible.
                detailBinding.merchantInfoSection.apply {
                    val order = it.order
                    visibleFlag = isTwoTapOrderVisible(order)
                    storeName = order.store?.name ?: ""
                    // A null order number becomes an empty string instead of a formatted label.
                    orderNumber = order.orderNumber?.let { getString(R.string.order_history_details_order_number_text, it) } ?: ""
                    // 0 handles the order number view, 1 the order date view
                    orderNumberView.setOnClickListener(OrderCardClickListener(0, this@OrderHistoryDetailsFragment, order))
                    // A null order date leaves date null rather than formatting it.
                    date = order.orderDate?.let { formatDate(it) }
                    dateView.setOnClickListener(OrderCardClickListener(1, this@OrderHistoryDetailsFragment, order))
                }
                // A new adapter is built on every emission, so the packages list always reflects
                // the latest order data.
                binding.details.orderInfo.adapter = OrderPackagesAdapter(it, interactionListener)
            }
        }

        // An empty list switches to observing supportEmail instead of filling the adapter. Each
        // empty emission replaces the previous observer.
        detailsViewModel.orderEmails.observe(viewLifecycleOwner) {emails ->
            if (emails.isEmpty()) {
                detailsViewModel.supportEmail.removeObservers(viewLifecycleOwner)
                detailsViewModel.supportEmail.observe(viewLifecycleOwner, StoreSupportEmailObserver(this))
            } else {
                // A non-empty list replaces the adapter with one built from the new emails.
                binding.details.orderEmails.adapter = OrderEmailsAdapter(emails, OrderEmailListener(this))
            }
        }
        // The divider is added once per onViewCreated; the RecyclerView is fresh each time because
        // the binding is inflated again in onCreateView.
        with(binding.details.orderEmails) {
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // If the drawable cannot be loaded, the divider keeps its default drawable.
                ContextCompat.getDrawable(context, R.drawable.divider_no_padding)?.let {
                    setDrawable(it)
                }
            }
            addItemDecoration(dividerItemDecoration)
        }

        // The tab listener receives this fragment so tab changes can act on the screen.
        detailBinding.tabs.addOnTabSelectedListener(OrderTabSelectedListener(this))
    }

    /**
     * Loading is switched on before the retry request so the loading view covers the screen while
     * it runs; the outcome is handled by OrderRetryCallback.
     */
    private fun retryOrder(cartOrder: CartOrder){
        detailsViewModel.setLoading(true)
        orderUpdateViewModel.retry(cartOrder, OrderRetryCallback(this))
    }

    /**
     * Used for fraud, outage and unknown errors: the primary button retries the same order, and
     * the secondary one records a checkout interaction and opens the support email.
     */
    private fun showFraudOutageError(order:CartOrder){
        detailBinding.orderError.setPrimaryText(getString(R.string.order_history_detail_fraud_outage_got_it_button))
        detailBinding.orderError.primaryButton.setOnClickListener{
            retryOrder(order)
        }
        detailBinding.orderError.setSecondaryText(getString(R.string.order_history_detail_fraud_outage_contact_support_button))
        detailBinding.orderError.secondaryButton.setOnClickListener{
            AnalyticsClient.track(
                CheckoutInteraction(
                    "blocked_honey_support",
                    ""
                )
            )
            openSupportEmail(this@OrderHistoryDetailsFragment)
        }
        detailBinding.orderError.setSubMessage(getString(R.string.order_history_detail_fraud_outage_unable_to_place_order_error_message))
    }

    /**
     * Takes the fragment as a parameter, and a null context while detached skips the whole intent.
     */
    private fun openSupportEmail(fragment: Fragment) {
        fragment.context?.let {
            // ACTION_SENDTO with a mailto URI limits the handlers to email apps, and the extra
            // sets the recipient as well.
            with (Intent(Intent.ACTION_SENDTO)) {
                data = Uri.parse("mailto:mobilesupport@app.example")
                putExtra(Intent.EXTRA_EMAIL, "mobilesupport@app.example")
                // When no installed app can handle the intent, resolveActivity returns null and
                // nothing starts, which avoids ActivityNotFoundException.
                resolveActivity(it.packageManager)?.run {
                    // this@with refers to the Intent built above, not to the resolved component.
                    it.startActivity(this@with)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
