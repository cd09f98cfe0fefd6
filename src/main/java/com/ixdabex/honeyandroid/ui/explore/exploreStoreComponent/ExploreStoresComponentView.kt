/*
 * Shows a horizontal carousel of stores from an ExploreStoresViewModel. bind attaches the
 * lifecycle owner and stops early when there are no stores. Otherwise it picks a background colour
 * and turns each store into a StoreCarouselItem that carries its position and click callbacks
 * forwarding to the view model. It then submits those items to a DiffAdapter, which is created on
 * the first bind and reused after that.
 */
package com.ixdabex.honeyandroid.ui.explore.exploreStoreComponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ExploreStoresComponentBinding
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.Store
import app.adapter.BindableView
import app.adapter.ClassDelegate
import app.adapter.DelegateAdapter as DiffAdapter
import app.ui.explore.ExploreSectionId
import app.store.ui2.ExploreStoresViewModel
import ui.explore.ExploreStoreCarouselItemView
import ui.explore.StoreCarouselItem

class ExploreStoresComponentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr), BindableView<ExploreStoresViewModel> {

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child during
     * construction.
     */
    val binding = ExploreStoresComponentBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        with(binding.storesCarouselScrollArea) {
            // Item changes leave the RecyclerView's own size unchanged, so submitting new items
            // does not force it to be measured again.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    private fun setViewBackgroundColor(viewModel: ExploreStoresViewModel) {
        val sectionId = viewModel.sectionId
        // Order decides ties: a search-related section that is also FREE_SHIPPING gets grey000,
        // not teal50.
        val bgColorId = when {
            viewModel.isSearchRelated == true -> R.color.grey000
            sectionId == ExploreSectionId.FREE_SHIPPING.id -> R.color.teal50
            else -> R.color.grey50
        }
        binding.root.setBackgroundColor(ResourcesCompat.getColor(context.resources, bgColorId, context.theme))
    }

    private fun setupDiffAdapter(lifecycleOwner: LifecycleOwner) {
        // Builds the adapter only once, so the lifecycleOwner from the first bind stays with the
        // delegate on later binds.
        if (binding.storesCarouselScrollArea.adapter == null) {
            binding.storesCarouselScrollArea.adapter = DiffAdapter(
                    listOf(
                            ClassDelegate(
                                    StoreCarouselItem::class.java,
                                    ExploreStoreCarouselItemView::class.java,
                                    lifecycleOwner
                            )
                    )
            )
        }
    }

    /**
     * Leaves the adapter, its items and the background from the last bind in place.
     */
    override fun onRecycled() {
    }

    override fun bind(viewModel: ExploreStoresViewModel, lifecycleOwner: LifecycleOwner) {
        with(binding) {
            // Flushes pending data-binding updates before the new lifecycle owner is attached.
            executePendingBindings()
            setLifecycleOwner(lifecycleOwner)
        }

        // A null or empty list ends bind here, so a reused view keeps its previous background and
        // carousel items.
        val stores = viewModel.stores ?: return
        if (stores.isEmpty()) return

        setViewBackgroundColor(viewModel)

        // The callbacks capture this bind's viewModel, so clicks on the new items reach the
        // current view model.
        val onStoreClick = { store: Store, position: Int -> viewModel.onStoreClick(store, position) }
        val onStoreSecondaryClick =
            { store: Store, position: Int -> viewModel.onStoreSecondaryClick(store, position) }
        val isSearchRelated = viewModel.isSearchRelated

        val trackingToken = if (isSearchRelated) "SEARCH_RELATED_STORES_VIEW" else null

        // The index is the store's position, e.g. the third store carries 2 and hands 2 back to
        // onStoreClick.
        val items = stores.mapIndexed { index, store ->
            StoreCarouselItem(store, index, onStoreClick, onStoreSecondaryClick, isSearchRelated, trackingToken)
        }
        // The cast holds because setupDiffAdapter has just installed a DiffAdapter if none was
        // set.
        setupDiffAdapter(lifecycleOwner)
        (binding.storesCarouselScrollArea.adapter as DiffAdapter).submitItems(items)
    }
}
