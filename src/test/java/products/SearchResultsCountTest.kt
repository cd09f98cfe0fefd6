/*
 * Binds a SearchResultsCountView to a SelectableFilterItem holding a count and reads back the
 * rendered text, checking the singular form, the thousands separator and the cap.
 */
package products

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.search.observers.SelectableFilterItem
import com.ixdabex.honeyandroid.ui.product.search.SearchResultsCountView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 18: the results header shows the product count, capped at 10,000. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchResultsCountTest {
    /**
     * A bare lifecycle owner for bind; its registry is never moved to another state, and the text
     * is read straight after bind.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    /**
     * Each call builds a fresh view on the application context, so no count carries over between
     * checks.
     */
    private fun shown(count: Int): String {
        val view = SearchResultsCountView(RuntimeEnvironment.getApplication())
        view.bind(SelectableFilterItem(count), owner)
        return view.binding.resultCountText.text.toString()
    }

    @Test
    fun countIsCappedAtTenThousand() {
        assertEquals("1 result", shown(1))
        assertEquals("9,999 results", shown(9_999))
        // 25,000 is above the cap, so it shows as 10,000+ rather than the real number.
        assertEquals("10,000+ results", shown(25_000))
    }
}
