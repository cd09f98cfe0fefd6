package com.ixdabex.honeyandroid.ui.explore.simpleListCollection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerListBinding
import app.explore4.CollectionPageHeaderView
import app.explore4.ExploreCollectionItem
import app.ui2.ActionGlobalStoreResolverFragmentSource
import app.ui2.BaseActionBarFragment
import explore.coupon.ExploreCouponView
import explore.coupon.ExploreCouponViewModel
import app.adapter.DelegateAdapter as DiffAdapter
import app.dialog.ExclusionsDialogFragment
import app.dialog.ExclusionsInfoItem
import app.dialog.TermsView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.navigation.fragment.findNavController
import org.koin.core.parameter.parametersOf
import navigation.navigateSafely
import app.adapter.ClassDelegate as delegateOf
import ui.simplelistcollection.SimpleListCollectionFragmentArgs
import ui.simplelistcollection.SimpleListCollectionViewModel
import melretix.MelreTixItem
import melretix.MelreTixOverviewView

/**
 * Vertical list of one explore collection, chosen by the collectionId navigation argument.
 */
class SimpleListCollectionFragment : BaseActionBarFragment() {

    private lateinit var binding: RecyclerListBinding

    // Navigation arguments; missing arguments are an error
    private val navArgs by NavArgsLazy(SimpleListCollectionFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Built on first use, which is when the navigation arguments are read. It is only touched from
     * main-thread lifecycle callbacks, so no locking is used.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SimpleListCollectionViewModel>(parameters = {
            parametersOf(navArgs.collectionId)
        })
    }

    private val onStoreClick: (String) -> Unit = { storeId ->
        findNavController().navigateSafely(ActionGlobalStoreResolverFragmentSource(storeId, null))
    }

    private val onStoreIdDialog: (String?) -> Unit = { storeId ->
        ExclusionsDialogFragment.Factory.newInstance(storeId).show(childFragmentManager, "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here, because the fragment framework adds the returned
        // root itself.
        binding = RecyclerListBinding.inflate(inflater, container, false)
        // Lets data-binding expressions in the layout observe LiveData against this fragment's
        // lifecycle.
        binding.setLifecycleOwner(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.list) {
            layoutManager = LinearLayoutManager(this@SimpleListCollectionFragment.context)
            // Each delegate pairs an item class with the view that renders it, so one list can mix
            // headers, coupons, store deals and terms.
            adapter = DiffAdapter(
                listOf(
                    delegateOf(
                        ExploreCollectionItem::class.java,
                        CollectionPageHeaderView::class.java,
                        this@SimpleListCollectionFragment
                    ),
                    delegateOf(
                        ExploreCouponViewModel::class.java,
                        ExploreCouponView::class.java,
                        this@SimpleListCollectionFragment
                    ),
                    delegateOf(
                        MelreTixItem::class.java,
                        MelreTixOverviewView::class.java,
                        this@SimpleListCollectionFragment
                    ),
                    delegateOf(
                        ExclusionsInfoItem::class.java,
                        TermsView::class.java,
                        this@SimpleListCollectionFragment
                    )
                )
            )

        }

        // Every emitted list is handed to the adapter whole. The cast holds because the adapter is
        // set just above.
        viewModel.exploreCollection.observe(viewLifecycleOwner) { items ->
            (binding.list.adapter as DiffAdapter).submitItems(items)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
