/*
 * Builds a RecyclerView whose DelegateAdapter pairs each row model class with the view class that
 * draws it, then fills it from the store held by the activity-scoped StoreCheckoutViewModel. Each
 * time that store is emitted, showCashbackOffers replaces the whole list with three rows: the
 * promo card, an account row and the footer. The account row depends on whether the user is logged
 * in at that moment. onCreateView must run first, since it creates the adapter that the observer
 * writes to, and clicks report through the checkout view model's analytics.
 */
package rewards

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ClassDelegate
import app.adapter.DelegateAdapter
import app.checkout.observers.StoreCheckoutViewModel
import app.data.GoldRepository
import app.iab.rewards.RewardsPromoCardView
import app.iab.rewards.RewardsViewModel
import app.savings.analytics.AbstractAnalyticsTracker.RewardsAction
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import com.ixdabex.honeyandroid.inappbrowser.genericBrowser.GenericBrowserActivity
import org.koin.android.ext.android.get
import rewards.balance.RewardsBalanceView
import rewards.balance.RewardsBalanceViewModel
import rewards.footer.RewardsFooterView
import rewards.footer.RewardsFooterViewModel
import ui.rewards.RewardsSignUpView
import ui.rewards.SignUpListItem

/** The rewards tab of the savings drawer: the store's gold offer on a promo card, the user's points (or a sign-up row) and the terms footer. */
class RewardsFragment : Fragment() {
    /**
     * Set only in onCreateView, so calling showCashbackOffers before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DelegateAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each delegate gets the view's lifecycle owner rather than the fragment's, so rows follow
        // the view, which can be destroyed and rebuilt while the fragment lives on.
        adapter = DelegateAdapter(
            listOf(
                ClassDelegate(RewardsViewModel::class.java, RewardsPromoCardView::class.java, viewLifecycleOwner),
                ClassDelegate(RewardsBalanceViewModel::class.java, RewardsBalanceView::class.java, viewLifecycleOwner),
                ClassDelegate(SignUpListItem::class.java, RewardsSignUpView::class.java, viewLifecycleOwner),
                ClassDelegate(RewardsFooterViewModel::class.java, RewardsFooterView::class.java, viewLifecycleOwner),
            )
        )
        return RecyclerView(inflater.context).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so this is the same instance, and the same store, that the
        // checkout screen and its other fragments use.
        val viewModel = ViewModelProvider(requireActivity()).get(StoreCheckoutViewModel::class.java)
        viewModel.getStore().observe(viewLifecycleOwner) { store -> showCashbackOffers(store) }
    }

    /** Lists the store's gold offer, the points of a logged-in user or the sign-up row of a logged-out one, and the footer. */
    fun showCashbackOffers(store: Store) {
        val viewModel = ViewModelProvider(requireActivity()).get(StoreCheckoutViewModel::class.java)
        val analytics = viewModel.analytics
        // Login state is read once per store emission, so logging in leaves the sign-up row until
        // the store is emitted again.
        val account = if (viewModel.userRepository.isLoggedIn()) {
            // The balance card's learn-more click reports the same CLICK_LEARN_MORE event as the
            // footer's.
            RewardsBalanceViewModel(get<GoldRepository>()) { analytics.trackRewardsInteraction(RewardsAction.CLICK_LEARN_MORE) }
        } else {
            SignUpListItem { viewModel.requestLogin() }
        }
        adapter.submitItems(
            listOf(
                RewardsViewModel(store.currentCashbackOffer, store.doubleGold, viewModel.activatedDoubleGold),
                account,
                RewardsFooterViewModel(
                    {
                        analytics.trackRewardsInteraction(RewardsAction.CLICK_LEARN_MORE)
                        // Learn more opens the gold page, as the balance card's does.
                        startActivity(Intent(requireContext(), GenericBrowserActivity::class.java).putExtra("url", getString(R.string.iab_honey_gold_url)))
                    },
                    { analytics.trackRewardsInteraction(RewardsAction.CLICK_TERMS) },
                ),
            )
        )
    }
}
