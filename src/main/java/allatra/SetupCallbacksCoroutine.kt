/*
 * Turns each of the shopping updates view model's event flows into a navigation, an analytics
 * event or an activity start. Calling invoke launches six independent collectors in the given
 * scope, and they run until that scope is cancelled. Calling invoke again would start a second set
 * of collectors, so each event would be handled twice.
 */
package allatra

import analytics.SdataTracker
import analytics2.PageType
import android.content.Intent
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview
import com.ixdabex.honeyandroid.ui.allaTra.AllaTraFragment
import com.ixdabex.honeyandroid.ui.allaTra.onboarding.UpdatesOnboardingActivity
import app.ui2.ActionGlobalProductFragment
import app.ui2.ActionGlobalStoreResolverFragmentSource
import app.ui.explore.CarouselType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tracking.AnalyticsTracker

/**
 * Collects the view model's event flows for the shopping updates screen, each in its own coroutine.
 */
internal class SetupCallbacksCoroutine(
    private val scope: CoroutineScope,
    private val fragment: AllaTraFragment
) {

    /** Sends the interaction with the store name (or the page, when there is none) as its sub-source. */
    private fun AnalyticsTracker.track(event: AppMobileInteraction, storeName: String?, page: String) =
        SdataTracker.fillAndSend(AppMobileInteraction(event.action, storeName ?: page))

    /**
     * Each collector reads the fragment's view model and nav controller on every emission, so
     * these must be usable while the scope is active.
     */
    operator fun invoke() {
        scope.launch {
            // Each emission destructures into store name and id. When the name is null, the track
            // helper falls back to "updates_page" as the sub-source.
            fragment.viewModel.selectedPreference.collect { (storeName, storeId) ->
                AnalyticsTracker.track(
                    AppMobileInteraction("store-click"),
                    storeName,
                    "updates_page"
                )
                // The store id and the page name go to the resolver route as its source.
                val action =
                    ActionGlobalStoreResolverFragmentSource(storeId, "updates_page")
                fragment.findNavController().navigate(action)
            }
        }

        scope.launch {
            fragment.viewModel.refreshTrigger.collect {
                // A null store name is passed, so this interaction's sub-source is always
                // "updates_page".
                AnalyticsTracker.track(AppMobileInteraction("store-click-view-all"), null, "updates_page")
                val action = ActionOnlyNavDirections(R.id.action_shopping_updates_to_stores_followed)
                fragment.findNavController().navigate(action)
            }
        }

        scope.launch {
            // The emitted value, named keyword, becomes the route's first argument; the other four
            // arguments are fixed.
            fragment.viewModel.productIdFlow.collect { keyword ->
                val action = ActionGlobalProductFragment(keyword, 0, false, null, 0)
                fragment.findNavController().navigate(action)
            }
        }

        scope.launch {
            fragment.viewModel.profileTabClicks.collect {
                val activity = fragment.activity
                // The `is` check already excludes null. Only a MainActivity host switches its
                // bottom navigation; other hosts ignore the click.
                if (activity != null && activity is MainActivity) {
                    activity.binding.navigation.setSelectedItemId(R.id.profile_tab)
                }
            }
        }

        scope.launch {
            fragment.viewModel.cardClickEvent.collect {
                // The context is null once the fragment is detached, and then no activity is
                // started.
                fragment.context?.startActivity(
                    Intent(
                        fragment.context,
                        UpdatesOnboardingActivity::class.java
                    )
                )
            }
        }

        scope.launch {
            fragment.viewModel.prefCardVisibleFlow.collect {
                // Only true emissions send a view event; false ones do nothing.
                if (it) {
                    fragment.viewModel.run {
                        // A null prefCardIndex is reported as position 0.
                        val data = Explore2CollectionPreview.View(
                            PageType.UPDATES_PAGE,
                            0,
                            prefCardIndex ?: 0,
                            "QJCcJcSy-",
                            "carousel",
                            CarouselType.PRODUCT_CAROUSEL.sDataType,
                            null,
                            "app010141"
                        )
                        SdataTracker.fillAndSend(data)
                    }
                }
            }
        }
    }
}
