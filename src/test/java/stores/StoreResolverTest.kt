package stores

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import app.repository.LocalUserPreferencesRepository
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.store.storeResolver.StoreResolverFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppTest

/** Job 27: the store resolver reads mobile_getStoreById and the product total, then opens the storefront or the coupons page. */
@RunWith(RobolectricTestRunner::class)
class StoreResolverTest : AppTest() {
    /** Records the fragment destinations reached, without creating them. */
    @Navigator.Name("fragment")
    class Recorder : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) = destination
    }

    private fun resolve(storeId: String): Int? {
        // The explore feed observes the full-app flag in the app; here the test does.
        GlobalContext.get().get<LocalUserPreferencesRepository>().observeEnabled().observeForever {}
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator(Recorder())
            navigatorProvider.addNavigator(androidx.navigation.fragment.DialogFragmentNavigator(activity, activity.supportFragmentManager))
            val graph = navInflater.inflate(R.navigation.stores).apply { setStartDestination(R.id.store_resolver_fragment) }
            setGraph(graph, Bundle().apply { putString("storeId", storeId) })
        }
        val fragment = StoreResolverFragment().apply { arguments = Bundle().apply { putString("storeId", storeId) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        Navigation.setViewNavController(fragment.requireView(), nav)
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (nav.currentDestination?.id != R.id.store_resolver_fragment) return nav.currentDestination?.id
            Thread.sleep(50)
        }
        return nav.currentDestination?.id
    }

    @Test
    fun healthyStoreWithProductsOpensStorefront() = assertEquals(R.id.store_fragment, resolve("s1"))

    @Test
    fun unknownStoreStaysOnResolver() = assertEquals(R.id.store_resolver_fragment, resolve("nope"))
}
