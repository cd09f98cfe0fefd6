/*
 * Shows one explore collection as a vertical list. The collection id from the navigation arguments
 * is passed to a Koin-provided SimpleListCollectionViewModel. Each collection that view model
 * emits becomes a header, rows and an optional footer, which are submitted to a DiffAdapter whose
 * four delegates each pair an item class with its view class. Store rows navigate to the store
 * resolver when clicked, and the footer opens an exclusions dialog. The adapter must be installed
 * in onViewCreated before the collection is observed, because the observer casts it.
 */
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
import androidx.lifecycle.viewModelScope
import app.adapter.Item
import app.ui.common2.StringResourceModel
import app.ui.explore.CarouselType
import app.ui.explore.ExploreSectionId
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.model.ExploreCollection

class SimpleListCollectionFragment : BaseActionBarFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RecyclerListBinding

    // Navigation arguments; missing arguments are an error
    private val navArgs by NavArgsLazy(SimpleListCollectionFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Created without locking on first access, which reads navArgs, so the arguments must be
     * present by then.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SimpleListCollectionViewModel>(parameters = {
            parametersOf(navArgs.collectionId)
        })
    }

    /**
     * Navigates with the store id and null as the second argument; navigateSafely decides whether
     * the navigation happens.
     */
    val onStoreClick: (String) -> Unit = { storeId ->
        findNavController().navigateSafely(ActionGlobalStoreResolverFragmentSource(storeId, null))
    }

    /**
     * The store id may be null; the dialog is shown under an empty tag in the child fragment
     * manager.
     */
    val onStoreIdDialog: (String?) -> Unit = { storeId ->
        ExclusionsDialogFragment.Factory.newInstance(storeId).show(childFragmentManager, "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the framework attaches the returned root to the container
        // itself.
        binding = RecyclerListBinding.inflate(inflater, container, false)
        // The owner is the fragment itself, not viewLifecycleOwner, which the collection observer
        // uses.
        binding.setLifecycleOwner(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.list) {
            layoutManager = LinearLayoutManager(this@SimpleListCollectionFragment.context)
            // The four delegates cover every item type that collectionItems produces: header,
            // coupon, store row and footer.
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

        // Every emitted collection is handed to the adapter whole. The cast holds because the adapter is
        // set just above.
        viewModel.exploreCollection.observe(viewLifecycleOwner) { collection ->
            (binding.list.adapter as DiffAdapter).submitItems(collectionItems(collection))
        }
    }

    /**
     * Header, then the stores or coupons of the collection, then the recipe's disclaimer. A
     * collection with no rows of its template, or of an unknown template, gives an empty list.
     */
    private fun collectionItems(collection: ExploreCollection): List<Item> {
        // The template is matched against enum names, so the template "STORE_CAROUSEL" yields one
        // MelreTixItem per store. Coupon rows share the view model's repository and
        // viewModelScope, so their work runs in that scope rather than one tied to a row.
        val rows: List<Item> = when (collection.template) {
            CarouselType.STORE_CAROUSEL.name -> collection.stores.orEmpty().map { MelreTixItem(it, onStoreClick) }
            CarouselType.COUPONS_LIST.name -> collection.deals.orEmpty()
                .map { ExploreCouponViewModel(it, viewModel.doubleGoldStoreRepository, viewModel.viewModelScope) }
            else -> emptyList()
        }
        // With no rows, the header and footer are dropped as well, and the list is cleared.
        if (rows.isEmpty()) return emptyList()
        // The recipe id, not the template, decides which footer is added.
        val recipeId = collection.collectionRecipe.collectionRecipeId
        val footer = when (recipeId) {
            ExploreSectionId.HIGH_COUPON_SUCCESS_STORES.id, ExploreSectionId.HONEY_GOLD.id, ExploreSectionId.FREE_SHIPPING.id,
            ExploreSectionId.RECENTLY_VISITED_STORES.id ->
                ExclusionsInfoItem(StringResourceModel(R.string.explore_store_component_honey_gold_disclaimer), onStoreIdDialog)
            // Coupon sections pass null as the first argument and their disclaimer as the third;
            // store sections pass theirs as the first.
            ExploreSectionId.LIMITED_TIME_COUPONS.id, ExploreSectionId.NEWLY_ADDED_COUPONS.id ->
                ExclusionsInfoItem(null, onStoreIdDialog, StringResourceModel(R.string.explore_header_footer_top_coupons_disclaimer))
            else -> null
        }
        // E.g. three stores in a FREE_SHIPPING collection give five items: header, three rows and
        // the footer. An unmatched recipe id gives four.
        return listOf<Item>(ExploreCollectionItem(collection)) + rows + listOfNotNull(footer)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
