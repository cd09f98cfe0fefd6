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

/** The rewards tab of the savings drawer: the store's gold offer on a promo card. */
class RewardsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RewardsPromoCardView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(requireActivity()).get(StoreCheckoutViewModel::class.java)
        viewModel.getStore().observe(viewLifecycleOwner) { store ->
            (view as RewardsPromoCardView).bind(
                RewardsViewModel(store.currentCashbackOffer, store.doubleGold, viewModel.activatedDoubleGold),
                viewLifecycleOwner,
            )
        }
    }
}
