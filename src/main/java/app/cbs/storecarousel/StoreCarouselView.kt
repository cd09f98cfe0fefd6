/*
 * Shows a cashback store carousel whose content arrives as a load state. A host calls setup to
 * configure the horizontal store list and report the outcome to a CarouselListener. It then calls
 * bind, which hands the root layout a StateSuccessListener that passes the ready state on to
 * render. render fills the title, description, terms and view-all button, and submits store view
 * models to a single adapter. The listener stored by setup is shared state: store, view-all and
 * impression callbacks all read it, and each does nothing while it is null.
 */
package app.cbs.storecarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CarouselListener
import app.callbacks.CarouselType
import app.callbacks.PaymentProvider
import app.callbacks2.DispatchingClickListener
import app.ui.color.LoadState
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import app.ui.explore.ExploreSectionId as CashBackCarouselId
import cashback.model.CashBackCarousel
import cashback.model.CashBackStore
import cashback.model.CashBackStoreItem
import com.ixdabex.android.cashbackstores.internal.ui.shared.terms.TermsMenuButtonView
import com.ixdabex.honeyandroid.R
import app.adapter.ClassDelegate
import app.adapter.DelegateAdapter as DiffAdapter
import app.adapter.Item
import com.ixdabex.sharedui.components.UiTaskStateLayout
import databinding.HoneyCbsCarouselBinding
import app.view.visible as setVisible
import impressions.addImpressionCapabilities

/**
 * Presents a carousel of cashback stores.
 *
 * This carousel can present a title, description, terms menu button, view-all button and a
 * scrolling list of cashback stores, driven by the [CashBackCarousel] and by feature flags.
 */
class StoreCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Inflates the carousel layout into this view and binds its required children. */
    private val binding: HoneyCbsCarouselBinding by lazy {
        // The layout is inflated on the first access to binding, from whichever of setup, bind,
        // render or the impression callback runs first. It is attached by the explicit addView,
        // not by inflate.
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.honey_cbs_carousel_honey, this, false)
        addView(view)
        // missingId is advanced just before each lookup, so a failed lookup's exception names the
        // first absent child, in the order description, scroll area, title, carousel view, terms,
        // view-all.
        var missingId = R.id.honey_cbs_store_carousel_description
        val description = ViewBindings.findChildViewById<TextView>(view, R.id.honey_cbs_store_carousel_description)
        if (description != null) {
            missingId = R.id.honey_cbs_store_carousel_scroll_area
            val scrollArea = ViewBindings.findChildViewById<RecyclerView>(view, R.id.honey_cbs_store_carousel_scroll_area)
            if (scrollArea != null) {
                missingId = R.id.honey_cbs_store_carousel_title
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.honey_cbs_store_carousel_title)
                if (title != null) {
                    // The inflated root itself must be a UiTaskStateLayout; any other root type
                    // fails this cast with a ClassCastException instead of the missing-view error.
                    val root = view as UiTaskStateLayout
                    missingId = R.id.honey_cbs_store_carousel_view
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.honey_cbs_store_carousel_view) != null) {
                        missingId = R.id.honey_cbs_store_terms
                        val terms = ViewBindings.findChildViewById<TermsMenuButtonView>(view, R.id.honey_cbs_store_terms)
                        if (terms != null) {
                            missingId = R.id.honey_cbs_store_view_all
                            val viewAll = ViewBindings.findChildViewById<Button>(view, R.id.honey_cbs_store_view_all)
                            if (viewAll != null) {
                                return@lazy HoneyCbsCarouselBinding(description, scrollArea, title, root, terms, viewAll)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    var callback: CarouselListener? = null

    init {
        PaymentProvider.PAYPAL
        // The view takes full parent width and content height, and clipping is turned off so
        // children may draw past this view's padding and bounds.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        clipToPadding = false
        clipChildren = false
    }

    fun bind(
        taskState: LoadState<*>,
        lifecycleOwner: LifecycleOwner,
        clickListener: DispatchingClickListener,
    ) {
        // The success listener keeps the lifecycle owner so that render can bind the terms and the
        // adapter's view models to it.
        binding.root.renderTaskState(taskState, clickListener, StateSuccessListener(this, lifecycleOwner))
    }

    /**
     * Prepares the store list and reports the start, failure or completion of the setup to the
     * given [callback].
     */
    fun setup(carouselType: PaymentProvider, callback: CarouselListener) {
        // onCancelled is sent first, before any setup work, and is followed by exactly one of
        // onRefreshFailed or onFinished.
        callback.onCancelled()
        runCatching {
            // The callback is stored before the list is configured, so it stays set even when a
            // later step throws.
            this.callback = callback
            binding.honeyCbsStoreCarouselScrollArea.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context).apply {
                    // Ten initial prefetched items is a setting RecyclerView applies when this
                    // horizontal list is nested inside another scrolling RecyclerView.
                    initialPrefetchItemCount = 10
                    isItemPrefetchEnabled = true
                    orientation = LinearLayoutManager.HORIZONTAL
                }
            }
            ViewCompat.setAccessibilityHeading(binding.honeyCbsStoreCarouselTitle, true)
            // Impression events carry an adapter index, which onCarouselItemClicked maps back to a
            // store.
            binding.honeyCbsStoreCarouselScrollArea.addImpressionCapabilities { index ->
                onCarouselItemClicked(index)
            }
            // The view-all button starts hidden; render decides whether to show it.
            binding.honeyCbsStoreViewAll.setVisible(false)
        }.onFailure { error ->
            callback.onRefreshFailed(error)
        }.onSuccess {
            callback.onFinished()
        }
    }

    /**
     * Shows the loaded carousel data. Stores are only listed for the matching collection id.
     */
    internal fun render(
        success: LoadState.Ready<*>,
        lifecycleOwner: LifecycleOwner
    ) {
        // Any other payload type fails this cast with a ClassCastException.
        val value = success.value as CashBackCarousel
        with(binding) {
            honeyCbsStoreCarouselTitle.text = value.title
            honeyCbsStoreCarouselDescription.text = value.description
            // The description is hidden when null rather than shown empty.
            honeyCbsStoreCarouselDescription.setVisible(value.description != null)
            honeyCbsStoreTerms.run {
                // Terms are bound only when this system property is exactly "1" and the carousel
                // has terms, and the visibility set here follows whether terms exist. With the
                // property absent or any other value, visibility is set to false.
                if (System.getProperty("honey.cbs.carouselDisclosureEnabled") == "1") {
                    binding.root.setVisible(value.terms != null)
                    value.terms?.let { disclosures ->
                        bind(disclosures, lifecycleOwner)
                    }
                } else {
                    binding.root.setVisible(false)
                }
            }
            val stores = value.stores
            // The view-all button needs both this property equal to "1" and a non-empty store
            // list. Its click sends onLoadStarted to the current callback, if any.
            if (System.getProperty("honey.cbs.carouselViewAllEnabled") == "1") {
                honeyCbsStoreViewAll.setVisible(!stores.isNullOrEmpty())
                honeyCbsStoreViewAll.setOnClickListener { callback?.onLoadStarted() }
            } else {
                honeyCbsStoreViewAll.setVisible(false)
            }
            // With a null store list, neither the adapter nor its items change.
            if (stores != null) {
                // The adapter is created once, on the first render with a non-null store list.
                // Later renders only submit new items to it, and it keeps the lifecycle owner from
                // that first render.
                if (honeyCbsStoreCarouselScrollArea.adapter == null) {
                    honeyCbsStoreCarouselScrollArea.adapter = DiffAdapter(
                        listOf(
                            ClassDelegate(
                                itemClass = StoreCashbackViewModel::class.java,
                                viewClass = StoreCashbackView::class.java,
                                viewModelOwner = lifecycleOwner
                            )
                        )
                    )
                }
                // Store items are built only for the HONEY_GOLD collection id; any other id
                // submits an empty list, clearing previously shown stores.
                val items = if (value.collectionRecipeId == CashBackCarouselId.HONEY_GOLD.id) {
                    mutableListOf<Item>().apply {
                        // Each store's view model gets its list index, which serves as its
                        // position and is used by StoreClickListener when reporting a click.
                        val viewModels = stores.mapIndexed { index, store ->
                            StoreCashbackViewModel(
                                store = store,
                                position = index,
                                callback = callback,
                                source = CarouselType.CAROUSEL,
                                onClick = StoreClickListener(this@StoreCarouselView, index)
                            )
                        }
                        addAll(viewModels.toList())
                        // The trailing view-all item takes the next position. With three stores,
                        // the stores get positions 0, 1 and 2 and the CashBackStore.ALL item gets
                        // 3; it has no callback, and its click goes to ViewAllClickListener.
                        if (System.getProperty("honey.cbs.carouselViewAllEnabled") == "1") {
                            add(
                                StoreCashbackViewModel(
                                    store = CashBackStore.ALL,
                                    position = stores.size,
                                    callback = null,
                                    source = CarouselType.CAROUSEL,
                                    onClick = ViewAllClickListener(this@StoreCarouselView),
                                )
                            )
                        }
                    }
                } else {
                    listOf<Item>()
                }
                (honeyCbsStoreCarouselScrollArea.adapter as DiffAdapter).submitItems(items)
            }
        }
    }

    /**
     * Reports the store shown at [index] to the [callback], skipping items without a store id
     * and the view-all item.
     */
    private fun onCarouselItemClicked(index: Int) {
        // Each step ends the lookup early on a missing adapter of this type, an index out of
        // range, an item that is not a StoreCashbackViewModel, an empty store id, or the view-all
        // item's store id. With three stores plus view-all, index 3 is dropped while index 1
        // reports the second store.
        val store = (binding.honeyCbsStoreCarouselScrollArea.adapter as? DiffAdapter)?.items
            ?.getOrNull(index)
            ?.let { item ->
                item as? StoreCashbackViewModel
            }
            ?.store
            ?.takeIf { store ->
                store.storeId.isNotEmpty()
            }
            ?.takeIf { store ->
                store.storeId != CashBackStore.ALL.storeId
            } ?: return
        // Impressions are reported through onPageLoaded, while store clicks go through
        // onPageRefreshed in StoreClickListener.
        callback?.onPageLoaded(CashBackStoreItem(store.storeId, index), CarouselType.CAROUSEL)
    }
}
