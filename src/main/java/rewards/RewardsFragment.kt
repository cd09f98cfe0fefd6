package rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.checkout.observers.StoreCheckoutViewModel
import app.iab.rewards.RewardsPromoCardView
import app.iab.rewards.RewardsViewModel
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store

/** The rewards tab of the savings drawer: the store's gold offer on a promo card. */
class RewardsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RewardsPromoCardView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(requireActivity()).get(StoreCheckoutViewModel::class.java)
        viewModel.getStore().observe(viewLifecycleOwner) { store -> showCashbackOffers(store) }
    }

    /** Binds the store's gold offer to the promo card. */
    fun showCashbackOffers(store: Store) {
        val viewModel = ViewModelProvider(requireActivity()).get(StoreCheckoutViewModel::class.java)
        (requireView() as RewardsPromoCardView).bind(
            RewardsViewModel(store.currentCashbackOffer, store.doubleGold, viewModel.activatedDoubleGold),
            viewLifecycleOwner,
        )
    }
}
