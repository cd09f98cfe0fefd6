package com.ixdabex.honeyandroid.ui.store.storeCoupons

import app.adapter.DelegateAdapter
import analytics.AnalyticsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.BaseActionBarFragment
import databinding.StoreCouponsFragmentBinding
import cashback.CashbackItem
import cashback.CashbackView
import com.ixdabex.honeyandroid.R
import couponcode.CouponCodeDialog
import couponcode.CouponCodeItem
import couponcode.CouponCodeView
import deals.DealItem
import deals.DealView
import deals.DealsTitleItem
import deals.DealsTitleView
import decoration.SectionDividerDecoration
import dialogs.OptionDialog
import emptycoupons.NoCouponsItem
import emptycoupons.NoCouponsView
import app.store.search.FollowDialogChoice
import app.store.search.StoreFollowHelper
import giftcards.GiftCardItem
import giftcards.GiftCardView
import giftcards.GiftCardsTitleItem
import giftcards.GiftCardsTitleView
import kotlinx.coroutines.launch
import app.util2.CrashLogger
import app.util2.LogLevel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import app.coupon2.CouponItem
import app.coupons.CouponView
import storecoupons.CouponsTitleItem
import storecoupons.CouponsTitleView
import storecoupons.ShowDividerAbove
import storecoupons.ShowDividerBelow
import app.store.coupons.StoreCouponsFragmentArgs
import app.store.coupons.StoreCouponsViewModel
import storeheader.StoreHeaderItem
import app.store.header.StoreHeaderView
import storeheader.StoreSubheaderItem
import storeheader.StoreSubheaderView
import storeutil.storeIdOf
import analytics.SdataTracker
import util.createDelegate
import java.util.Date

/**
 * Shows one store's coupons, deals, cash back and gift cards. It also receives the option dialog's
 * buttons to confirm a follow change.
 */
class StoreCouponsFragment : BaseActionBarFragment(), OptionDialog.Listener {
    companion object {
        private const val REFERRER = "store_coupons"
    }

    private var adapter: DelegateAdapter? = null

    /**
     * This is set from followChoiceEvent and held until the dialog's right button confirms it.
     */
    var followChoice: FollowDialogChoice? = null

    var storeFollowHelper: StoreFollowHelper? = null

    lateinit var binding: StoreCouponsFragmentBinding

    private lateinit var viewModel: StoreCouponsViewModel

    private val args: StoreCouponsFragmentArgs by navArgs()

    /**
     * This is handed to the ViewModel in onCreate. The code dialog opens only when p0() returns
     * true.
     */
    private val showCodeListener: (String) -> Unit = { code ->
        if (p0()) {
            CouponCodeDialog.newInstance(code).show(childFragmentManager, "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = DelegateAdapter(
            listOf(
                createDelegate(StoreHeaderItem::class.java, StoreHeaderView::class.java, viewLifecycleOwner),
                createDelegate(CouponItem::class.java, CouponView::class.java, viewLifecycleOwner),
                createDelegate(CouponsTitleItem::class.java, CouponsTitleView::class.java, viewLifecycleOwner),
                createDelegate(DealItem::class.java, DealView::class.java, viewLifecycleOwner),
                createDelegate(CashbackItem::class.java, CashbackView::class.java, viewLifecycleOwner),
                createDelegate(GiftCardItem::class.java, GiftCardView::class.java, viewLifecycleOwner),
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

        viewModel.items.observe(viewLifecycleOwner) { items ->
            adapter?.setItems(items)
        }

        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
        }

        viewModel.scrollPosition.observe(viewLifecycleOwner) { position ->
            binding.recyclerView.scrollToPosition(position)
        }

        // The observer only records the choice. Nothing is applied until the right button is
        // clicked.
        viewModel.followChoiceEvent.observe(viewLifecycleOwner) { choice ->
            followChoice = choice
        }

        // This is tracked on every view creation, including returning from the back stack.
        AnalyticsManager.getInstance().storeEvents.trackStoreViewed(viewModel.storeId, "STORE_COUPONS_VIEW")

        viewModel.store.observe(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onOptionDialogRightButtonClicked() {
        // Confirming does nothing if no choice was recorded or the store has not loaded.
        val choice = followChoice ?: return
        val store = viewModel.store.value ?: return
        lifecycleScope.launch {
            storeFollowHelper?.handleDialogResult(choice, storeIdOf(store))
        }
    }

    /**
     * The left button leaves the follow state unchanged.
     */
    override fun onOptionDialogLeftButtonClicked() {}

    /**
     * The ViewModel is resolved here because it needs the nav args and showCodeListener. The
     * helper must come after it, since it reads viewModel.storeId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getViewModel { parametersOf(args.storeId, showCodeListener) }
        title = args.title
        storeFollowHelper = StoreFollowHelper(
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
        // This uses the same screen-change check as the followed-stores screen, so repeated views
        // of this screen are not logged twice.
        val tracker = GlobalContext.get().get<SdataTracker>()
        if (REFERRER != tracker.currentScreen) {
            val date = Date()
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = REFERRER
            tracker.screenStartDate = date
            tracker.screenViewListener.onScreenView(REFERRER)
            CrashLogger.log("ScreenView: " + REFERRER, LogLevel.BREADCRUMB)
        }

        binding = StoreCouponsFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
