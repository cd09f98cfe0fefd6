/*
 * Rebuilds the Explore screen's list each time the view model's product-offer flow emits. invoke
 * collects that flow with CollectionsFlowCollector, whose emit turns every collection into one or
 * more adapter items. The choice follows the collection's template, and for store carousels also
 * Gold membership, the section's recipe id and a remote feature flag. The finished list is stored
 * on the fragment as bannerItems, optionally followed by a load-more row, and submitted to the
 * list's adapter. The collector reads the view model, click handlers and binding from the fragment
 * at emit time, so those must be ready before the flow emits.
 */
package app.ui.explore

import android.net.Uri
import androidx.core.net.toUri
import app.collections.CollectionItem
import app.dialog.ExclusionsInfoItem
import app.explore2.ExploreCarouselItem
import app.explore3.FilterOptionItem
import app.explore4.ExploreCollectionCardItem
import logging.Logger2
import app.adapter.Item
import app.store.ui.ExploreCollectionItem
import app.ui.common2.StringResourceModel
import app.ui.collections.ExploreCollectionItem as HeroLinkItem
import product.moreresults.MoreResultsItem
import app.store.ui2.ExploreStoresViewModel
import explore.ExploreCollectionItem as CashbackStoresItem
import explore.CollectionViewModel
import app.util.isActive
import app.util2.RemoteConfigManager2
import cashback.support.StoreCashbackMapper.hasCashbackOffer
import com.ixdabex.honeyandroid.R
import app.adapter.DelegateAdapter as DiffAdapter
import com.ixdabex.honeyandroid.ui.explore.ExploreV2Fragment
import kotlinx.coroutines.flow.FlowCollector
import melretix.MelreTixItem
import ui.LayoutChangeFocus

class UpdateCollectionsJob(
    private val fragment: ExploreV2Fragment,
) {
    /**
     * Holds no state apart from the fragment; every emitted value triggers a full rebuild rather
     * than an incremental update.
     */
    class CollectionsFlowCollector(private val fragment: ExploreV2Fragment) : FlowCollector<Boolean> {
        /**
         * hasDetectedProduct is the flow's value; it is passed into deal carousels, hero fallbacks
         * and default collection items.
         */
        override suspend fun emit(hasDetectedProduct: Boolean) {
            val viewModel = fragment.viewModel

            // Copies the current collections so the loop below iterates a fixed snapshot.
            val collections = viewModel.collectionItems.toList()
            val navigateHandler = fragment.navigateHandler
            val closeBannerHandler = fragment.closeBannerHandler
            val storeClickHandler = fragment.storeClickHandler
            val collectionNavigate = fragment.searchQueryHandler

            val resultList = mutableListOf<Item>().apply {
                val userSettings = viewModel.userSettings
                // The filter row is prepended only for users who have seen the tutorial. Its close
                // action uses the banner handler and its selection uses the search query handler.
                // Building the list for such a user also sets notifications enabled, on every
                // emission.
                if (userSettings.hasSeenTutorial) {
                    add(
                        FilterOptionItem(
                            onClick = closeBannerHandler,
                            onValueSelected = collectionNavigate
                        )
                    )

                    userSettings.setNotificationsEnabled(true)
                }
                collections.forEach { collection ->
                    val carouselType = collection.template
                    // PRODUCT_CAROUSEL, BASE and both ranked-list templates have no branch of
                    // their own, so they, like any unknown template, become a plain CollectionItem
                    // at the end.
                    when {
                        carouselType == CarouselType.DAILY_DEALS_CAROUSEL.name -> {
                            add(
                                ExploreCarouselItem(
                                    collection,
                                    hasDetectedProduct,
                                    navigateHandler
                                )
                            )
                        }

                        carouselType == CarouselType.HERO.name -> {
                            val collectionUri: Uri? = try { // may not be a URI so catch here to avoid crash
                                collection.link?.toUri()
                            } catch (e: Exception) {
                                null
                            }

                            // A hero becomes a link item only when its link parses to an absolute
                            // URI with at least one path segment. A missing link, a parse failure,
                            // a scheme-less value such as deals/today, or a URI with only a host
                            // falls back to a CollectionItem.
                            collectionUri?.pathSegments.let { pathSegments ->
                                if (
                                    collectionUri == null || !collectionUri.isAbsolute || pathSegments.isNullOrEmpty()
                                ) CollectionItem(
                                    collection,
                                    hasDetectedProduct,
                                    navigateHandler
                                )
                                else HeroLinkItem(collection, navigateHandler)
                            }.let { listItem -> add(listItem) }
                        }
                        // Store carousels are built into a temporary list and appended together;
                        // which items appear depends first on Gold membership, then on the recipe
                        // id.
                        carouselType == CarouselType.STORE_CAROUSEL.name -> {
                            mutableListOf<Item>().apply {
                                // A null enabled value counts as not Gold.
                                val isGoldMember = viewModel.localUserPreferencesRepository.observeEnabled().value == true
                                val pageNumber = viewModel.pageNumberState

                                collection.stores.let { stores ->
                                    val carouselId = collection.collectionRecipe.collectionRecipeId

                                    if (isGoldMember) {
                                        // For Gold members only these ids produce items; this when
                                        // has no else, so any other store carousel adds nothing.
                                        when (carouselId) {
                                            ExploreSectionId.HONEY_GOLD.id -> {
                                                // The remote flag chooses between the
                                                // cashback-stores item, which also gets the
                                                // page-number state, and the collection view model.
                                                if (RemoteConfigManager2.isFeatureEnabled("cashBackStoresComponentEnabled")) {
                                                    add(CashbackStoresItem(collection,
                                                        onCollectionClick = navigateHandler,
                                                        pageLiveData = pageNumber
                                                    ))
                                                } else {
                                                    add(CollectionViewModel(
                                                        collection,
                                                        navigateHandler,
                                                        collectionNavigate
                                                    ))
                                                }
                                            }

                                            ExploreSectionId.HIGH_COUPON_SUCCESS_STORES.id,
                                            ExploreSectionId.DOUBLE_GOLD.id -> {
                                                // Filter out carousels without any valid stores (unexpected response)
                                               val shouldDisplayCarousel: Boolean = if (collection.collectionId == "o9IiV__zL") {
                                                    // For that one collection id, the carousel shows
                                                    // only if some store with a cashback offer has an
                                                    // active double-gold flag, and a null stores list
                                                    // yields false. Every other collection in these two
                                                    // sections always shows.
                                                    stores?.filter { store -> store.hasCashbackOffer() }
                                                        ?.any { it.doubleGold.isActive() } == true
                                                } else { true }

                                                if (!shouldDisplayCarousel) {
                                                    Logger2.logError(Throwable("Double gold carousel has no valid stores."))
                                                } else {
                                                    add(ExploreCollectionItem(
                                                        collection,
                                                        navigateHandler,
                                                        collectionNavigate
                                                    ))
                                                }
                                            }
                                        }
                                    } else {
                                        // Non-Gold users get a layout per section. HONEY_GOLD is
                                        // handled here too, but as a store grid rather than the
                                        // Gold branch's collection item.
                                        when (carouselId) {
                                            // Built only when stores is non-empty: a header card,
                                            // at most the first three stores as rows that navigate
                                            // by store id, then a disclaimer footer. With five
                                            // stores the section yields five items; with none it
                                            // yields nothing.
                                            ExploreSectionId.HIGH_COUPON_SUCCESS_STORES.id -> {
                                                mutableListOf<Item>().apply {
                                                    if (!stores.isNullOrEmpty()) {
                                                        add(ExploreCollectionCardItem(collection, navigateHandler))

                                                        StoreNavigationAction(navigateHandler).let { storeRedirect ->
                                                            stores
                                                                .take(3)
                                                                .forEach { store ->
                                                                add(MelreTixItem(
                                                                    store,
                                                                    storeRedirect
                                                                ))
                                                            }
                                                        }

                                                        // pickByRegion selects one of the two disclaimer
                                                        // strings for the footer; tapping the footer goes
                                                        // through the search query handler.
                                                        add(ExclusionsInfoItem(
                                                            exclusionsInfo = StringResourceModel(
                                                            resourceId = viewModel.legalResourceProvider.pickByRegion(
                                                                R.string.explore_store_high_coupon_disclaimer_footer_button,
                                                                R.string.explore_store_high_coupon_disclaimer_footer_button_paypal_legal
                                                            )),
                                                            onExclusionsClick = collectionNavigate
                                                        ))
                                                    }
                                                }.let { addAll(it) }
                                            }
                                            // These coupon-style sections hand item building to
                                            // the view model, as the COUPONS_LIST template does.
                                            ExploreSectionId.NEWLY_ADDED_COUPONS.id,
                                            ExploreSectionId.LIMITED_TIME_COUPONS.id -> { addAll(viewModel.buildItems(
                                                collection = collection,
                                                navigateHandler,
                                                collectionNavigate,
                                            )) }

                                            // Nothing is shown for this collection
                                            ExploreSectionId.STORES_TO_FOLLOW.id -> { }

                                            // Each of these sections, when it has stores, shows a
                                            // header card, a store grid whose secondary click does
                                            // nothing, and a disclaimer footer. An empty or null
                                            // store list adds nothing.
                                            ExploreSectionId.FREE_SHIPPING.id,
                                            ExploreSectionId.RECENTLY_VISITED_STORES.id,
                                            ExploreSectionId.HONEY_GOLD.id -> {
                                                mutableListOf<Item>().apply {
                                                    if (!stores.isNullOrEmpty()) {
                                                        add(ExploreCollectionCardItem(collection, navigateHandler))
                                                        add(ExploreStoresViewModel(
                                                            stores = stores,
                                                            sectionId = collection.collectionRecipe.collectionRecipeId,
                                                            onStoreClick = storeClickHandler,
                                                            onStoreSecondaryClick = NoOpStoreAction,
                                                        ))
                                                        // Only FREE_SHIPPING gets an icon resource, the
                                                        // teal50 color; the other two pass null.
                                                        add(ExclusionsInfoItem(
                                                            exclusionsInfo = StringResourceModel(
                                                            resourceId = viewModel.legalResourceProvider.pickByRegion(
                                                                R.string.explore_store_component_honey_gold_disclaimer,
                                                                R.string.explore_store_component_honey_gold_disclaimer_paypal_legal
                                                            )),
                                                            onExclusionsClick = collectionNavigate,
                                                            iconResId = if (collection.collectionRecipe.collectionRecipeId == ExploreSectionId.FREE_SHIPPING.id)
                                                                R.color.teal50 else null
                                                        ))
                                                    }
                                                }.let { items -> addAll(items) }
                                            }

                                            else -> {
                                                // Any other non-Gold id falls back on the feature
                                                // flag; unlike the Gold branch, the collection view
                                                // model here gets no search handler.
                                                if (RemoteConfigManager2.isFeatureEnabled("cashBackStoresComponentEnabled")) {
                                                    CashbackStoresItem(collection, navigateHandler, pageNumber).let {  item ->
                                                        addAll(listOf(item))
                                                    }  } else { CollectionViewModel(collection, navigateHandler, null).let { item ->
                                                    addAll(listOf(item))
                                                } }
                                            }
                                        }
                                    }
                                }
                            }.let { storeItems -> addAll(storeItems) }
                        }

                        // COUPONS_LIST items come from the view model rather than being built
                        // here.
                        carouselType == CarouselType.COUPONS_LIST.name -> addAll(viewModel.buildItems(
                                collection = collection,
                                navigateHandler,
                                collectionNavigate
                            ))

                        else -> {
                            CollectionItem(
                                collection,
                                hasDetectedProduct,
                                navigateHandler
                            ).let { listItem -> add(listItem) }
                        }
                    }
                }
            }

            // The fragment keeps the built list, and the load-more row is appended to it
            // afterwards, so that row is always last.
            fragment.bannerItems = resultList

            // A null canLoadMore value is treated as false.
            if (viewModel.canLoadMoreState.value == true) fragment.bannerItems.add(
                MoreResultsItem(fragment.refreshVisibleItemsHandler)
            )

            // The cast assumes the list was given the DelegateAdapter imported as DiffAdapter; any
            // other adapter throws ClassCastException.
            fragment.binding.list.let { explore ->
                (explore.adapter as DiffAdapter).submitItems(fragment.bannerItems)
                // Each emission registers another LayoutChangeFocus listener, built with the view
                // model's item count at that moment.
                viewModel.itemCount.let { itemCount ->
                    explore.addOnLayoutChangeListener(
                        LayoutChangeFocus(itemCount, explore)
                    )
                }
            }
        }
    }

    /**
     * Suspends for as long as the flow runs, rebuilding the list on each emission. Because emit
     * reads fragment.binding, the fragment's view has to exist while collecting.
     */
    suspend operator fun invoke() {
        fragment.viewModel.productOfferFlow.collect(CollectionsFlowCollector(fragment))
    }
}
