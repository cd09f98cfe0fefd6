package products

import app.adapter.DelegateAdapter
import app.collections.CollectionItem
import com.ixdabex.honeyandroid.ui.explore.ExploreV2Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppTest
import support.startMain
import support.waitFor

/** Job 16: the explore tab (the main screen's default) lists the collections the server offers the user. */
@RunWith(RobolectricTestRunner::class)
class ExploreFeedTest : AppTest() {
    @Test
    fun exploreTabShowsTheCollections() {
        val main = startMain()
        val feed = main.findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment as ExploreV2Fragment
        val rows = waitFor { (feed.binding.list.adapter as DelegateAdapter).items.filterIsInstance<CollectionItem>().takeIf { it.size == 2 } }
        assertEquals(listOf("c1", "c2", "c3"), feed.viewModel.collectionItems.map { it.collectionId })
        assertEquals(listOf("Trending deals", "Tech picks"), rows!!.map { it.collection.title })
    }
}
