/*
 * Shows the gift card purchase screen as two RecyclerViews: one holds the gift card, payment,
 * product and review rows, and the other holds the summary, promo and payment method rows. Each
 * list is fed from GiftCardPurchaseViewModel's state flows. That view model is built in onCreate
 * from the configs of the activity-level WebViewCheckoutViewModel, so onCreate must run before the
 * view callbacks that use it. Load state and purchase summary are sent up to the checkout model,
 * while payment, promo and payment method selection events are passed down into this fragment's
 * view model. Error events from either model appear as toasts.
 */
package com.ixdabex.honeyandroid.inappbrowser.giftCards.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdabex.honeyandroid.R

import com.ixdabex.honeyandroid.adapter.AdapterItem
import com.ixdabex.honeyandroid.adapter.GroupAdapter
import com.ixdabex.honeyandroid.adapter.ItemBinder.AdapterItemBinder
import com.ixdabex.honeyandroid.inappbrowser.binding.GiftCardPurchaseBinding
import com.ixdabex.honeyandroid.inappbrowser.checkout.WebViewCheckoutViewModel
import com.ixdabex.honeyandroid.inappbrowser.decoration.SpacingItemDecoration
import com.ixdabex.honeyandroid.inappbrowser.giftCards.purchase.giftCard.GiftCardItem
import com.ixdabex.honeyandroid.inappbrowser.giftCards.purchase.giftCard.GiftCardItemView
import com.ixdabex.honeyandroid.inappbrowser.giftCards.purchase.payment.PaymentItem
import com.ixdabex.honeyandroid.inappbrowser.giftCards.purchase.payment.PaymentItemView
import com.ixdabex.honeyandroid.inappbrowser.giftCards.purchase.paymentMethod.PaymentMethodItem
import com.ixdabex.honeyandroid.inappbrowser.giftCards.purchase.paymentMethod.PaymentMethodItemView
import com.ixdabex.honeyandroid.inappbrowser.giftCards.purchase.product.PurchaseItem
import com.ixdabex.honeyandroid.inappbrowser.giftCards.purchase.product.PurchaseItemView
import com.ixdabex.honeyandroid.inappbrowser.giftCards.purchase.promo.PromoItem
import com.ixdabex.honeyandroid.inappbrowser.giftCards.purchase.promo.PromoItemView
import com.ixdabex.honeyandroid.inappbrowser.giftCards.purchase.summary.PurchaseSummaryItem
import com.ixdabex.honeyandroid.inappbrowser.giftCards.purchase.summary.PurchaseSummaryItemView
import com.ixdabex.honeyandroid.inappbrowser.giftCards.review.ReviewItem
import com.ixdabex.honeyandroid.inappbrowser.giftCards.review.ReviewItemView
import com.ixdabex.honeyandroid.inappbrowser.payments.selection.PaymentMethodSelection
import f.l.a.e.h.e

import kotlinx.coroutines.flow.collect

class GiftCardPurchaseFragment : Fragment() {
    /**
     * Obtained from the host activity in onCreate; it supplies the configs for this fragment's
     * view model and receives the load-state and summary values relayed below.
     */
    private lateinit var webViewCheckoutViewModel : WebViewCheckoutViewModel
    /**
     * Scoped to this fragment through ViewModelProvider(this, factory), so it outlives view
     * recreation; a factory is needed because it takes the two configs as constructor arguments.
     */
    private lateinit var viewModel: GiftCardPurchaseViewModel
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: GiftCardPurchaseBinding
    /**
     * Rebuilt in every onViewCreated, so each new view gets fresh adapters bound to its own
     * viewLifecycleOwner.
     */
    private lateinit var purchaseAdapter: GroupAdapter
    private lateinit var paymentAdapter: GroupAdapter
    private var progressView: e? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webViewCheckoutViewModel = WebViewCheckoutViewModel.getInstance(requireActivity())
        // If a GiftCardPurchaseViewModel already exists for this fragment, for example after a
        // configuration change, ViewModelProvider returns it and ignores this factory, so the
        // configs only matter on first creation.
        val factory = GiftCardPurchaseViewModel.Factory(webViewCheckoutViewModel.paymentConfig, webViewCheckoutViewModel.checkoutConfig)
        viewModel = ViewModelProvider(this, factory).get(GiftCardPurchaseViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        var rootView = inflater.inflate(R.layout.iab_gift_card_purchase_fragment, container, false)
        // Id of the first required view that is missing, used in the error message
        var missingViewId = R.id.paymentRecyclerView
        // The checks run in order, and missingViewId moves to purchaseRecycleView only once
        // paymentRecyclerView is found, so the exception names the first absent view.
        val paymentRecyclerView = rootView.findViewById<RecyclerView>(R.id.paymentRecyclerView)
        if (paymentRecyclerView != null) {
            missingViewId = R.id.purchaseRecycleView
            val purchaseRecycleView = rootView.findViewById<RecyclerView>(R.id.purchaseRecycleView)
            if (purchaseRecycleView != null) {
                // The cast requires the layout root to be a ConstraintLayout; any other root type
                // throws ClassCastException here.
                binding = GiftCardPurchaseBinding(rootView as ConstraintLayout, paymentRecyclerView, purchaseRecycleView)
                return binding.root
            }
        }
        val resourceName = rootView.resources.getResourceName(missingViewId)
        // Failing here keeps onViewCreated from running with binding unset.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Purchase RecycleView setup

        purchaseAdapter = GroupAdapter(arrayOf<AdapterItem>(
            AdapterItemBinder(GiftCardItem::class.java, GiftCardItemView::class.java, viewLifecycleOwner),
            AdapterItemBinder(PaymentItem::class.java, PaymentItemView::class.java, viewLifecycleOwner),
            AdapterItemBinder(PurchaseItem::class.java, PurchaseItemView::class.java, viewLifecycleOwner),
            AdapterItemBinder(ReviewItem::class.java, ReviewItemView::class.java, viewLifecycleOwner),
            ).filterNotNull()
        )
        // Both lists use a vertical LinearLayoutManager, but purchase rows get 20f spacing while
        // payment rows get 12f.
        binding.purchaseRecycleView.layoutManager = LinearLayoutManager(context)

        val purchaseListSpace = SpacingItemDecoration(20f)
        binding.purchaseRecycleView.addItemDecoration(purchaseListSpace)

        binding.purchaseRecycleView.adapter = purchaseAdapter

        // Payment RecycleView setup

        paymentAdapter = GroupAdapter(arrayOf<AdapterItem>(
            AdapterItemBinder(PurchaseSummaryItem::class.java, PurchaseSummaryItemView::class.java, viewLifecycleOwner),
            AdapterItemBinder(PromoItem::class.java, PromoItemView::class.java, viewLifecycleOwner),
            AdapterItemBinder(PaymentMethodItem::class.java, PaymentMethodItemView::class.java, viewLifecycleOwner),
        ).filterNotNull())
        binding.paymentRecyclerView.layoutManager = LinearLayoutManager(context)

        val optionLineSpace = SpacingItemDecoration(12f)
        binding.paymentRecyclerView.addItemDecoration(optionLineSpace)
        binding.paymentRecyclerView.adapter = paymentAdapter

        // VIEW MODEL OBSERVERS
        viewModel.loadState.observe(viewLifecycleOwner, {
            // Only terminal states are forwarded: Finished sends true and Error sends false to
            // purchaseLoaded, and every other state is dropped.
            if (it == CheckoutLoadState.Finished || it == CheckoutLoadState.Error) {
                webViewCheckoutViewModel.purchaseLoaded.call(it == CheckoutLoadState.Finished)
            }
        })

        viewModel.purchaseSummary.observe(viewLifecycleOwner, {
            // Each new summary is copied onto the checkout model, so it always holds the latest
            // value while this view is alive.
            webViewCheckoutViewModel.purchaseSummary.value = it
        })

        // ADAPTER LIST OBSERVERS
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends collection while the view is below STARTED, and the scope
            // is cancelled when the view is destroyed, so each recreated view starts collecting
            // again.
            viewModel.state.purchaseItems.collect {
                purchaseAdapter.submitList(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.paymentItems.collect {
                paymentAdapter.submitList(it)
            }
        }

        // PAYMENT CHANGE LISTENER
        PaymentMethodSelection.selectedPaymentMethod.observe(viewLifecycleOwner, {
            // A null selection is skipped, so clearing the shared selection never reaches
            // changeSelectedPaymentMethod.
            if (it != null) {
                viewModel.changeSelectedPaymentMethod(it)
            }
        })

        // VARIOUS EVENT LISTENERS
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collect {
                when (it) {
                    is GiftCardPurchaseViewModel.Event.ShowAddPayment -> {
                        // The page is opened through the checkout model with PURCHASE_FLOW as its
                        // goal; PaymentComplete events from that model are handled in the
                        // collector below.
                        webViewCheckoutViewModel.showAddPayment(CheckoutWebView.AddPaymentPageGoal.PURCHASE_FLOW)
                    }
                    is GiftCardPurchaseViewModel.Event.ErrorMessage -> {
                        // Errors from this view model each get their own toast, whereas errors
                        // from the checkout model replace the one still showing.
                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        // This local is captured by the collector below, and a new one is made each time the view
        // is created. It keeps the last error toast so the next error can cancel it before
        // showing.
        var errorToast: Toast? = null
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            webViewCheckoutViewModel.eventFlow.collect {
                when (it) {
                    is WebViewCheckoutViewModel.Event.PaymentComplete -> {
                        // The whole PaymentComplete event is handed over, and the view model reads
                        // what it needs from it.
                        viewModel.updatePaymentMethod(
                            it
                        )
                    }
                    is WebViewCheckoutViewModel.Event.PromoComplete -> {
                        // Promo results arrive the same way and are passed on whole.
                        viewModel.updatePromo(it)
                    }
                    is WebViewCheckoutViewModel.Event.ErrorMessage -> {
                        // Replace an error toast that is still showing
                        errorToast?.cancel()
                        errorToast = Toast.makeText(context, it.message, Toast.LENGTH_SHORT)
                        errorToast?.show()

                    }

                    is WebViewCheckoutViewModel.Event.PurchaseComplete -> {}
                }
            }
        }

        // The observer gets a reference to this fragment and is bound to viewLifecycleOwner, so it
        // stops receiving purchase states once the view is destroyed.
        viewModel.purchaseState.observe(viewLifecycleOwner, PurchaseStateObserver(this))

    }
}
