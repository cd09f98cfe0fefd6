/*
 * Tests DelegateAdapter, which shows each item in the view class its ClassDelegate assigns to the
 * item's class, using two small item types and TextView views defined here. shown() attaches the
 * adapter to a RecyclerView measured and laid out at 480 by 2000 so the rows are bound, then reads
 * the texts of its children. The second test records observer calls across a resubmit to check
 * that only the differences are reported.
 */
package components

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindableView
import app.adapter.ClassDelegate
import app.adapter.DelegateAdapter
import app.adapter.Item
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

class Label(val id: Int, val text: String) : Item {
    /**
     * Identity is the id, so two Labels with the same id are one item even when their texts
     * differ.
     */
    override fun isSameItem(item: Item) = item is Label && item.id == id
    /**
     * Content is the text alone; samePosition is not used.
     */
    override fun isSameContent(item: Item, samePosition: Boolean) = item is Label && item.text == text
}

class Count(val value: Int) : Item {
    /**
     * Any two Counts are the same item, so only their value can differ.
     */
    override fun isSameItem(item: Item) = item is Count
    override fun isSameContent(item: Item, samePosition: Boolean) = item is Count && item.value == value
}

class LabelView(context: Context) : TextView(context), BindableView<Label> {
    override fun bind(item: Label, lifecycleOwner: LifecycleOwner) { text = item.text }
    override fun onRecycled() {}
}

class CountView(context: Context) : TextView(context), BindableView<Count> {
    override fun bind(item: Count, lifecycleOwner: LifecycleOwner) { text = "#${item.value}" }
    override fun onRecycled() {}
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DelegateAdapterTest {
    /**
     * The lifecycle never leaves its initial state; it only gives bind an owner.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    private fun shown(adapter: DelegateAdapter): List<String> {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        // Exact specs give the list a known size, large enough for every row in these tests to be
        // laid out at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    private fun adapter() = DelegateAdapter(listOf(
        ClassDelegate(Label::class.java, LabelView::class.java, owner),
        ClassDelegate(Count::class.java, CountView::class.java, owner)))

    @Test
    fun showsEachItemInTheViewOfItsClassInOrder() {
        val adapter = adapter()
        adapter.submitItems(listOf(Label(1, "shoes"), Count(3), Label(2, "hats")))

        assertEquals(listOf("shoes", "#3", "hats"), shown(adapter))
        // Both Labels share one view type, so their views can be reused for each other.
        assertEquals(adapter.getItemViewType(0), adapter.getItemViewType(2))
    }

    @Test
    fun submitItemsReportsOnlyTheDifferences() {
        val adapter = adapter()
        adapter.submitItems(listOf(Label(1, "shoes"), Label(2, "hats"), Label(3, "bags")))
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { events += "changed $start+$count" }
            override fun onItemRangeInserted(start: Int, count: Int) { events += "inserted $start+$count" }
            override fun onItemRangeRemoved(start: Int, count: Int) { events += "removed $start+$count" }
            override fun onItemRangeMoved(from: Int, to: Int, count: Int) { events += "moved $from>$to" }
        })

        // Old ids 1, 2, 3 become 2, 3, 4: id 1 is removed, id 3 changes from bags to belts, id 4
        // is inserted and id 2 is unchanged, which gives one of each event and no move. The
        // prefixes are sorted because the order of the calls is not checked.
        adapter.submitItems(listOf(Label(2, "hats"), Label(3, "belts"), Label(4, "socks")))

        assertEquals(listOf("changed", "inserted", "removed"), events.map { it.substringBefore(' ') }.sorted())
        assertEquals(listOf("hats", "belts", "socks"), shown(adapter))
    }
}
