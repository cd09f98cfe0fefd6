package mainscreen

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration as TopLevelDestinationConfig
import app.ui2.TabSelectRunnable
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R
import login.AuthScreen

/** Tab visibility and deep-link routing of MainActivity, on each (droplist enabled, logged in) pair. */
class PointsStateObserver(private val kind: Int, private val activity: MainActivity) : Observer<Pair<Boolean?, Boolean?>> {
    override fun onChanged(value: Pair<Boolean?, Boolean?>) {
        val data = value
        val isLoggedIn = data.first == true
        val hasUpdates = data.second == true
        val intent = activity.intent
        // Both flags must be true. This one value drives the Droplist and Updates tab
        // visibility, the tab id list, and Droplist setup.
        val shouldClearExploreStack = isLoggedIn && hasUpdates
        // Explore is popped back to its root, and the root itself is kept.
        activity.exploreNavController.popBackStack(R.id.explore_tab, false)
        val bottomNav = activity.binding.navigation
        bottomNav.menu.findItem(R.id.droplist_tab).isVisible = shouldClearExploreStack
        // The Updates item may be absent from the menu, so it is accessed null-safely. The
        // Droplist item above must always exist.
        bottomNav.menu.findItem(R.id.updates_tab)?.isVisible = shouldClearExploreStack
        val tabIds = MainActivity.getTabIds(activity.viewModel.isUpdatesEnabled(), shouldClearExploreStack)
        // Tab ids go into a set, so any duplicates collapse to one top-level destination.
        val appBarTopLevelDestinations = HashSet<Int>()
        appBarTopLevelDestinations.addAll(tabIds)
        activity.appBarConfiguration = TopLevelDestinationConfig(appBarTopLevelDestinations)

        // handle initializing Updates tab if applicable
        if (activity.viewModel.isUpdatesEnabled() && activity.updatesNavController == null) {
            (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_updates) as NavHostFragment).let {
                // Each nav controller is assigned only while still null, so repeated
                // emissions do not set it up again.
                activity.updatesNavController = it.navController as NavHostController
            }
            activity.binding.contentContainer.visibility = View.VISIBLE
        }

        // handle initializing Droplist tab if applicable: with droplist enabled, also while logged out, so that a
        // droplist link reaches the login gate below
        if (data.first == true && activity.droplistNavController == null) {
            (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_droplist) as NavHostFragment).let {
                val navGraph = it.navController.graph
                // The droplist deep links must be added to the graph before the droplist
                // handleDeepLink call below, or that tab can never match.
                MainActivity.addDeepLinks(navGraph, MainActivity.droplistDeepLinks)
                activity.droplistNavController = it.navController as NavHostController
                activity.binding.homeContainer.visibility = View.VISIBLE
            }
        }
        // Only ACTION_VIEW intents that carry data are routed. Clearing the data at the
        // end stops the same link from being handled again on the next emission.
        val deepLinkTargetId: Int? = if (intent != null && intent.action == Intent.ACTION_VIEW && intent.data != null) {
            activity.exploreNavController.popBackStack()
            activity.storesNavController?.popBackStack()
            activity.droplistNavController?.popBackStack()
            activity.profileNavController.popBackStack()

            // Tabs are tried in order (Explore, Stores, Droplist, Profile), and the first
            // controller that accepts the intent wins.
            when {
                // When handling a deep link, clear the existing back-stack before starting the new one.
                // Here we cycle through all tabs, and try to match a deep link.
                activity.exploreNavController.handleDeepLink(intent) -> {
                    // the index of Explore Tab menu item
                    R.id.explore_tab
                }

                // A Stores controller that is still null counts as no match rather than
                // failing.
                activity.storesNavController?.handleDeepLink(intent) ?: false -> {
                    // the index of Stores Tab menu item
                    R.id.stores_tab
                }

                activity.droplistNavController?.handleDeepLink(intent) ?: false -> {
                    // When logged out, login is launched and the result is null, so no tab
                    // is forced and the earlier selectedTab stays in effect.
                    if (activity.viewModel.sessionManager.isLoggedIn()) {
                        // the index of Droplist Tab menu item
                        R.id.droplist_tab
                    } else {
                        activity.launchLogin(
                            2001,
                            AuthScreen.DROPLIST.value ?: "",
                            activity.getString(R.string.deeplink_login_instructions_droplist)
                        )
                        null
                    }
                }

                activity.profileNavController.handleDeepLink(intent) -> {
                    if (activity.viewModel.sessionManager.isLoggedIn()) {
                        // the index of Profile Tab menu item
                        R.id.profile_tab
                    } else {
                        activity.launchLogin(
                            2004,
                            AuthScreen.PROFILE.value ?: "",
                            activity.getString(R.string.deeplink_login_instructions_default)
                        )
                        null
                    }
                }

                else -> null
            }
        } else {
            null
        }
        if (deepLinkTargetId != null) {
            val menuItem = activity.binding.navigation.menu.findItem(deepLinkTargetId)
            // Highlight the menu item that is selected by the deeplink
            menuItem.setChecked(true)
            activity.selectedTab = deepLinkTargetId
        }
        // With no deep-link target and no earlier selection, Explore is the default tab.
        activity.selectTab(activity.selectedTab ?: R.id.explore_tab) // init navigation to selected tab
        activity.binding.navigation.postOnAnimation(TabSelectRunnable(activity, 1))
        activity.intent.data = null
    }
}
