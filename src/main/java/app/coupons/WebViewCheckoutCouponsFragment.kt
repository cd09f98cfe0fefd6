/*
 * Builds the coupons bottom-sheet screen inside a fragment. onCreate reads two theme flags and
 * creates FindSavingsViewModel, passing it the activity-shared StoreCheckoutViewModel.
 * onCreateView inflates the layout and collects the required child views into
 * CouponSheetViewHolder. onViewCreated then sets up a RecyclerView with a DelegateAdapter and
 * binds the list, empty state, copy tip and progressive view to LiveData on viewLifecycleOwner.
 * Each stateFlow emission opens a URL in an in-app or external browser. The order of the lifecycle
 * calls matters: couponsViewModel and binding are lateinit, so onViewCreated depends on onCreate
 * and onCreateView having set them.
 */
package app.coupons

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.DelegateAdapter
import app.checkout.observers.StoreCheckoutViewModel
import app.clicks.ClickDispatcher
import app.callbacks2.DispatchingObserver
import app.coupon2.CouponItem
import app.coupon2.NorbeRaView
import iab.savings.SavingsSummaryView
import app.cylavia.CodeCountItem
import app.cylavia.CylaViaView
import app.iab.StoreCopyTipItem
import app.observers2.ActionObserver
import app.savings.analytics.StoreEventsViewModel
import app.norbera.DispatchObserver
import app.welvalia.ApplyCouponsViewModel
import app.welvalia.WelvaLiaView
import app.text.StringResourceModel
import app.ui.common.CouponsDividerView
import app.ui.common.SelectableListItem
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.honeyJsBridge.models.PageDetectionResult
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.StoreDeal
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.coupons.copyTip.CopyTipView
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.coupons.progressiveWelvaLiaView.ProgressiveWelvaLiaView
import coupon.AcceptAllFilter
import coupon.AnalyticsItem
import coupon.CouponDisclaimerView
import coupon.CouponFooterView
import app.di2.KoinHolder
import app.theme.ThemeUtils
import bits.CollectionUtils
import app.util.SpacingDecoration
import app.view.ViewUtils
import com.ixdabex.honeyandroid.inappbrowser.genericBrowser.GenericBrowserActivity
import content.ContentBinding
import coupons.FindSavingsViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import tracking.AnalyticsTracker
import iab.savings.SavingsSummaryViewModel
import kotlinx.coroutines.launch
import ui.binding.CouponSheetViewHolder

class WebViewCheckoutCouponsFragment : Fragment() {
    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var couponsViewModel : FindSavingsViewModel
    /**
     * Set only when all four required child views were found in onCreateView.
     */
    lateinit var binding : CouponSheetViewHolder
    lateinit var adapter : DelegateAdapter

    /**
     * Koin's getSharedViewModel scopes the instance to the host activity, so other fragments of
     * that activity get the same StoreCheckoutViewModel; NONE means the lazy init takes no lock.
     */
    private val sharedViewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<StoreCheckoutViewModel>()
    }
    /**
     * The first read needs the fragment to be attached to an activity, because the view model is
     * resolved from it.
     */
    val sharedViewModel: StoreCheckoutViewModel
        get() = sharedViewModelLazy.value as StoreCheckoutViewModel



    /**
     * Looks up each required child in a fixed order and updates missingId before each lookup, so
     * the exception names the first view that is absent. For example, if copyTip is found but
     * empty_view is not, the message names empty_view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.iab_web_view_checkout_coupons_fragment, container, false)
        // Id of the child view that is looked up, reported if it is missing
        var missingId = R.id.copyTip
        val copyTipView = ViewBindings.findChildViewById<CopyTipView>(view, R.id.copyTip)
        if (copyTipView != null) {
            missingId = R.id.empty_view
            val emptyView = ViewBindings.findChildViewById<View>(view, R.id.empty_view)
            if (emptyView != null) {
                // The empty-state subtree gets its own binding; its image, title, body and button
                // are filled in onViewCreated.
                val contentBinding = ContentBinding.bind(emptyView)
                missingId = R.id.progressive_loading_view
                val progressiveWelvaLiaView =
                    ViewBindings.findChildViewById<ProgressiveWelvaLiaView>(view, R.id.progressive_loading_view)
                if (progressiveWelvaLiaView != null) {
                    missingId = R.id.recycler_view
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                    if (recyclerView != null) {
                        // The layout root must be a ConstraintLayout, otherwise this cast throws
                        // ClassCastException.
                        val root = view as ConstraintLayout
                        binding = CouponSheetViewHolder(
                            root,
                            copyTipView,
                            contentBinding,
                            progressiveWelvaLiaView,
                            recyclerView
                        )
                        return root
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each classDelegate pairs an item model class with the view class used to render it, all
        // tied to the view lifecycle.
        adapter = DelegateAdapter(
            listOf(
                CollectionUtils.classDelegate(
                    CouponViewModel::class.java,
                    CouponView::class.java,
                    viewLifecycleOwner
                ),
                CollectionUtils.classDelegate(
                    AnalyticsItem::class.java,
                    CouponFooterView::class.java,
                    viewLifecycleOwner
                ),
                CollectionUtils.classDelegate(
                    AcceptAllFilter::class.java,
                    CouponDisclaimerView::class.java,
                    viewLifecycleOwner
                ),
                CollectionUtils.classDelegate(
                    CouponItem::class.java,
                    NorbeRaView::class.java,
                    viewLifecycleOwner
                ),
                CollectionUtils.classDelegate(
                    ApplyCouponsViewModel::class.java,
                    WelvaLiaView::class.java,
                    viewLifecycleOwner
                ),
                CollectionUtils.classDelegate(
                    SavingsSummaryViewModel::class.java,
                    SavingsSummaryView::class.java,
                    viewLifecycleOwner
                ),
                CollectionUtils.classDelegate(
                    SelectableListItem::class.java,
                    CouponsDividerView::class.java,
                    viewLifecycleOwner
                ),
                CollectionUtils.classDelegate(
                    StoreCopyTipItem::class.java,
                    CopyTipView::class.java,
                    viewLifecycleOwner
                ),
                CollectionUtils.classDelegate(
                    CodeCountItem::class.java,
                    CylaViaView::class.java,
                    viewLifecycleOwner
                )
            )
        )
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        // The decoration receives the predicate that rejects CouponsDividerView, so it can tell
        // divider rows apart from the other rows.
        binding.recyclerView.addItemDecoration(SpacingDecoration(NonLearnMoreViewFilter))
        binding.recyclerView.adapter = adapter
        // The list gets the negation of inverseLoadingLiveData, while the empty content below gets
        // the raw value, so the two bindings always receive opposite Booleans.
        val visibleLive = CollectionUtils.map(
            couponsViewModel.inverseLoadingLiveData,
            androidx.arch.core.util.Function<Boolean, Boolean> { !it }
        )
        ViewUtils.bind(
            binding.recyclerView,
            visibleLive, viewLifecycleOwner, null
        )
        val contentBinding = binding.contentBinding
        ViewUtils.bind(
            contentBinding.root, couponsViewModel . inverseLoadingLiveData , viewLifecycleOwner ,
            null
        )
        CollectionUtils.setImage(
            contentBinding.emptyImage, couponsViewModel . paymentSummary . noCouponsIcon
        )
        ThemeUtils.setText(
            contentBinding.emptyTitle,
            StringResourceModel(
                0, attributeId = couponsViewModel . paymentSummary . emptyNoCodesTitleText
            )
        )
        ThemeUtils.setText(
            contentBinding.emptyBody, StringResourceModel(

                0, attributeId = couponsViewModel . paymentSummary . emptyNoCodesBodyText
            )
        )
        // Built once, so the visibility predicate and the button label resolve the same attribute.
        val btnText = StringResourceModel(
            0, attributeId = couponsViewModel . paymentSummary . emptyNoCodesButtonText
        )
        // The button gets true only when couponsEnabledLive is false and the label is non-blank.
        // For example, coupons disabled with a label of "  " trims to empty and gives false.
        ViewUtils.bind(
            contentBinding.emptyButton, CollectionUtils.map(
                sharedViewModel.couponsEnabledLive,
                CouponTextPredicate(btnText , this)
            ),
            viewLifecycleOwner, null
        )
        ThemeUtils.setText(contentBinding.emptyButton, btnText)
        contentBinding.emptyButton.setOnClickListener(ClickDispatcher(4, this))
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, even though
        // the fragment may live on.
        couponsViewModel.viewModelsLiveData.observe(viewLifecycleOwner, ActionObserver(3, this))
        // Collection pauses while the view lifecycle is below STARTED and is cancelled when that
        // lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch {
                // Every emission opens the URL; the emitted value itself is not used.
                couponsViewModel . stateFlow . collect {
                    val goldUrl = getString(R.string.honey_gold_url)
                    val context = this@WebViewCheckoutCouponsFragment.context
                    // If the in-app flag is off, or the context is null, control goes to the
                    // external branch. With a null context there, nothing is launched.
                    if (!AnalyticsTracker.openLinksInExternalBrowser && context != null) {
                        context.startActivity(Intent(context, GenericBrowserActivity::class.java).putExtra("url", goldUrl))
                    } else {
                        val parse = Uri.parse(goldUrl)
                        // Prefer Chrome, then any browser; without one an error dialog is shown
                        var intent: Intent? = null
                        if (context != null) {
                            intent = Intent(Intent.ACTION_VIEW, parse)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // Limiting the intent to one package makes resolveActivity return null
                            // when that app is absent, which triggers the generic ACTION_VIEW
                            // retry.
                            intent.setPackage("com.android.chrome")
                            val packageManager = context.packageManager
                            if (packageManager != null) {
                                if (intent.resolveActivity(packageManager) == null) {
                                    intent = Intent(Intent.ACTION_VIEW, parse)
                                    if (intent.resolveActivity(packageManager) == null) {
                                        // When no activity resolves at all, the dialog is shown
                                        // and intent is cleared, so no launch is attempted.
                                        val builder = AlertDialog.Builder(context)
                                        builder.setTitle(R.string.iab_checkout_default_error_unable_to_open_url_dialog_default_error_title)
                                        builder.setMessage(R.string.iab_checkout_check_browser_dialog_subtitle)
                                        builder.setCancelable(true)

                                        builder.setPositiveButton(
                                            R.string.iab_checkout_url_generator_dialog_okay_button
                                        ) { dialog, which ->
                                            dialog.dismiss()
                                        }

                                        builder.show()
                                        intent = null
                                    }
                                }
                            } else {
                                // A null packageManager leaves nothing to resolve against, so no
                                // launch is attempted.
                                intent = null
                            }
                        }
                        if (intent != null && context != null) {
                            // startActivity can still throw after a successful resolve, for
                            // example if the app is removed in between; the exception is swallowed
                            // here.
                            try {
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // No activity can open the URL
                            }
                        }
                    }
                }
            }
        }
        // With page detection on, the copy tip is hidden for good. Otherwise its visibility
        // follows a MediatorLiveData fed by two sources.
        if (couponsViewModel.showPageDetection) {
            binding.copyTipView.visibility = View.GONE
        } else {
            val storeItem = StoreCopyTipItem(sharedViewModel.storeService)
            binding.copyTipView.bind(storeItem, viewLifecycleOwner)
            // The mediator only receives source updates while it has an active observer, which
            // here comes from the ViewUtils.bind call below.
            val mediatorLiveData = MediatorLiveData<Boolean>()
            mediatorLiveData.addSource(
                sharedViewModel.webViewCheckoutService.pageDetectionState,
                DispatchingObserver(2, this, mediatorLiveData)
            )
            // dealsAndStore holds a LiveData. Its current inner LiveData is read once here, so a
            // later replacement is not picked up by this mediator.
            val tipsLive = sharedViewModel.dealsAndStore.value
            mediatorLiveData.addSource(tipsLive, DispatchObserver(2, this, mediatorLiveData))
            ViewUtils.bind(binding.copyTipView, mediatorLiveData, viewLifecycleOwner, null)
        }
        // Progressive loading needs three things: hideCouponSection is set, the store is unknown
        // or androidFSEnabled, and paymentsEnabled is not explicitly false. For example, a null
        // store with a null paymentsEnabled shows it.
        var showProgressiveLoading = false
        if (couponsViewModel . hideCouponSection) {
            val store: Store? = sharedViewModel.getStore().value
            if ((store == null || store.androidFSEnabled)
                && sharedViewModel.webViewCheckoutService.paymentsEnabled.value != false
            ) {
                showProgressiveLoading = true
            }
        }
        if (showProgressiveLoading) {
            binding.welvaLiaView.bind(couponsViewModel . applyCoupons , viewLifecycleOwner)
        } else {
            ViewUtils.hide(binding.welvaLiaView)
        }
        // The event is emitted only when the deal list and the current store data both exist. An
        // empty list still emits with size 0. tryEmit does not suspend, and returns false if the
        // flow cannot take the value.
        val melreTix: List<StoreDeal>? = sharedViewModel.getMelreTix().value
        if (melreTix != null) {
            val size = melreTix.size
            val tracker = sharedViewModel.payPalAnalyticsHookService
            val data = tracker.currentStoreData()
            if (data != null) {
                tracker.savingsScreenShowEvents.tryEmit(StoreEventsViewModel.SavingsScreenShowData(size, data))
            }
        }
    }

    /**
     * Each theme flag uses context?.let … == true, so a missing context or a null result counts as
     * false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val showCopyTipInline = context?.let { context ->
            ThemeUtils.resolveBoolean(
                context,
                R.attr.iab_copy_tip_inline
            )
        } == true
        val progressiveLoadingView =
            context?.let { context ->
                ThemeUtils.resolveBoolean(
                    context,
                    R.attr.iab_testing_codes_view_use_progressive_loader
                )
            } == true

        // Fragment-scoped view model; Koin passes the Params, which carry the shared view model
        // and both theme flags.
        couponsViewModel = getViewModel<FindSavingsViewModel> {
            parametersOf (FindSavingsViewModel.Params(
                sharedViewModel,
                showCopyTipInline,
                progressiveLoadingView
            ))
        }
    }

    companion object {
        /**
         * Writes true to the mediator only when four conditions hold: the store list is non-empty,
         * the page is not detected as a find-savings page, checkout is not enabled, and the
         * savings helper is not dismissed. For example, two deals with isCheckoutEnabled() true
         * gives false.
         */
        @JvmStatic
        fun updateCopyTipVisibility(
            viewModel: WebViewCheckoutCouponsFragment,
            mediatorLiveData: MediatorLiveData<Boolean>
        ) {
            // Reads the current inner LiveData, then its list; a null list counts as size 0.
            val storeList = viewModel.sharedViewModel.dealsAndStore.value.value
            var isNotEmpty = (storeList?.size ?: 0) > 0

            val results: PageDetectionResult? = viewModel.sharedViewModel.webViewCheckoutService.pageDetectionState.value
            // A missing detection result counts as not detected.
            val isFindSavingsPageDetected: Boolean = results?.isFindSavingsPage ?: false

            val showView = isNotEmpty
                    && !isFindSavingsPageDetected
                    && !viewModel.sharedViewModel.isCheckoutEnabled()
                    && !viewModel.couponsViewModel.applyCoupons.savingsHelper.isDismissed

            mediatorLiveData.value = showView
        }
    }
}
