/*
 * Shows a store page as one recycler list, with items coming from StoreCouponsViewModel, which is
 * built from the store id in the navigation args. onCreate creates the view model, title and
 * StoreFollowHelper. onCreateView records the screen view and inflates the binding. onViewCreated
 * then wires the adapter and the LiveData observers. A follow choice from the view model is both
 * stored in pendingOption and passed to collectFollowState. When the option dialog's right button
 * is clicked, the stored choice is applied to the store held in viewModel.scope. Coupon codes open
 * in a CouponCodeDialog through a listener given to the view model.
 */
package com.ixdabex.honeyandroid.ui.store.storeCoupons

import app.adapter.DelegateAdapter
import app.timing.CyriVikManager as AnalyticsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.BaseActionBarFragment
import databinding.StoreCouponsFragmentBinding
import app.ui.storecoupons.StoreCashbackItem as CashbackItem
import app.ui.storecoupons.StoreCouponsSummaryView as CashbackView
import com.ixdabex.honeyandroid.R
import couponcode.CouponCodeDialog
import app.store.coupons.StoreCouponItem as CouponCodeItem
import app.store.coupons.StoreCouponView as CouponCodeView
import app.store.coupons.HiddenCouponsItem as DealItem
import app.store.coupons.HiddenCouponsView as DealView
import app.store.header.StorePlaceholderItem as DealsTitleItem
import app.store.header.StorePlaceholderView as DealsTitleView
import app.decoration.CustomSpacingDecoration as SectionDividerDecoration
import app.reward.ui.OptionDialogFragment as OptionDialog
import app.ui.coupons.StoreCouponsEmptyItem as NoCouponsItem
import app.ui.coupons.StoreCouponsEmptyView as NoCouponsView
import app.store.search.FollowDialogChoice
import app.store.coupons.collectFollowState
import app.observers2.ActionObserver
import unnamed.SwitchingObserver
import app.store.search.StoreFollowHelper
import app.coupon.CouponPlaceholderItem
import app.coupon.CouponPlaceholderView as GiftCardView
import app.ui.storecoupons.PlaceholderItem as GiftCardsTitleItem
import app.ui.storecoupons.StoreCouponsPlaceholderView as GiftCardsTitleView
import kotlinx.coroutines.launch
import app.util2.CrashLogger
import app.util2.LogLevel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import app.coupon2.CouponItem
import app.coupons.CouponView
import app.ui.placeholder.PlaceholderItem as CouponsTitleItem
import app.ui.placeholder.FullScreenPlaceholderView as CouponsTitleView
import app.store.coupons.CouponViewFilter as ShowDividerAbove
import app.store.coupons.CouponViewMapper as ShowDividerBelow
import app.store.coupons.StoreCouponsFragmentArgs
import app.store.coupons.StoreCouponsViewModel
import app.store.header.StoreSource
import app.store.header.StoreHeaderView
import app.store.ui.StoreCouponItem as StoreSubheaderItem
import app.store.ui.StoreCouponGoldView as StoreSubheaderView
import app.deals.mapping.CouponUtils.getStoreId as storeIdOf
import analytics.SdataTracker
import app.adapter.ClassDelegate as createDelegate
import java.util.Date

class StoreCouponsFragment : BaseActionBarFragment(), OptionDialog.ActionListener {
    companion object {
        private const val REFERRER = "store_coupons"
    }

    /**
     * Created in onViewCreated, which is why the observers reach it with safe calls.
     */
    private var adapter: DelegateAdapter? = null

    /**
     * Holds the latest choice from followChoiceEvent. While it is null, onRightButtonClick does
     * nothing.
     */
    var pendingOption: FollowDialogChoice? = null

    /**
     * Created in onCreate for the store id in the view model.
     */
    var couponActionHandler: StoreFollowHelper? = null

    lateinit var binding: StoreCouponsFragmentBinding

    lateinit var viewModel: StoreCouponsViewModel

    private val args: StoreCouponsFragmentArgs by navArgs()

    /**
     * The dialog needs childFragmentManager, so a code that arrives while the fragment is detached
     * is dropped.
     */
    private val showCodeListener: (String) -> Unit = { code ->
        if (isAdded) {
            CouponCodeDialog.newInstance(code).show(childFragmentManager, "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Eleven delegates, one per item type the view model may publish. Each is tied to the
        // view's lifecycle rather than the fragment's.
        adapter = DelegateAdapter(
            listOf(
                createDelegate(StoreSource::class.java, StoreHeaderView::class.java, viewLifecycleOwner),
                createDelegate(CouponItem::class.java, CouponView::class.java, viewLifecycleOwner),
                createDelegate(CouponsTitleItem::class.java, CouponsTitleView::class.java, viewLifecycleOwner),
                createDelegate(DealItem::class.java, DealView::class.java, viewLifecycleOwner),
                createDelegate(CashbackItem::class.java, CashbackView::class.java, viewLifecycleOwner),
                createDelegate(CouponPlaceholderItem::class.java, GiftCardView::class.java, viewLifecycleOwner),
                createDelegate(StoreSubheaderItem::class.java, StoreSubheaderView::class.java, viewLifecycleOwner),
                createDelegate(GiftCardsTitleItem::class.java, GiftCardsTitleView::class.java, viewLifecycleOwner),
                createDelegate(DealsTitleItem::class.java, DealsTitleView::class.java, viewLifecycleOwner),
                createDelegate(NoCouponsItem::class.java, NoCouponsView::class.java, viewLifecycleOwner),
                createDelegate(CouponCodeItem::class.java, CouponCodeView::class.java, viewLifecycleOwner),
            ),
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SectionDividerDecoration(ShowDividerAbove, ShowDividerBelow))

        // The whole list is handed to the adapter through submitItems.
        viewModel.listItemsLiveData.observe(viewLifecycleOwner) { items ->
            adapter?.submitItems(items)
        }

        // The reload signal rebinds every row without changing the item list.
        viewModel.reloadSignalLiveData.observe(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
        }

        // The view model decides which row to scroll to.
        viewModel.scrollPosition.observe(viewLifecycleOwner) { position ->
            binding.recyclerView.scrollToPosition(position)
        }

        // Only stores the choice, so the dialog's right button can apply it later.
        viewModel.followChoiceEvent.observe(viewLifecycleOwner) { choice ->
            pendingOption = choice
        }

        // A feature event for this store is sent every time the view is created.
        AnalyticsManager.instance.goldCache.trackFeatureEvent(viewModel.storeId, "STORE_COUPONS_VIEW")

        // scope has two observers. This one redraws all rows, and the next one is a
        // SwitchingObserver.
        viewModel.scope.observe(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
        }
        viewModel.scope.observe(viewLifecycleOwner, SwitchingObserver(22, this))
        viewModel.shopOnWebsiteEvent.observe(viewLifecycleOwner, ActionObserver(13, this))
        // A follow choice from the header runs the follow flow, which may ask for confirmation.
        viewModel.followChoiceEvent.observe(viewLifecycleOwner) { choice ->
            lifecycleScope.launch { collectFollowState((choice == FollowDialogChoice.Unfollow) to viewModel.scope.value) }
        }
    }

    /**
     * Both the stored choice and the current store must be present, or the click is ignored.
     */
    override fun onRightButtonClick() {
        val choice = pendingOption ?: return
        val store = viewModel.scope.value ?: return
        lifecycleScope.launch {
            couponActionHandler?.handleDialogResult(choice, storeIdOf(store))
        }
    }

    /**
     * The left button does nothing, and pendingOption is kept.
     */
    override fun onLeftButtonClick() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because couponActionHandler below reads viewModel.storeId.
        viewModel = getViewModel { parametersOf(args.storeId, showCodeListener) }
        title = args.title
        couponActionHandler = StoreFollowHelper(
            viewModel.storeId,
            resources,
            childFragmentManager,
            REFERRER,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The tracker is updated only on a change of screen, storing the previous screen, the
        // start time and a breadcrumb.
        val tracker = GlobalContext.get().get<SdataTracker>()
        if (REFERRER != tracker.currentScreen) {
            val date = Date()
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = REFERRER
            tracker.currentScreenStart = date
            tracker.screenListener.trackScreen(REFERRER)
            CrashLogger.log("ScreenView: " + REFERRER, LogLevel.BREADCRUMB)
        }

        // onViewCreated uses this binding, so it has to be set here.
        binding = StoreCouponsFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
