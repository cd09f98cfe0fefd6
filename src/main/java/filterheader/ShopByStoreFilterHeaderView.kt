/*
 * Builds the filtered store list header in code as a full-width RecyclerView row. A title takes
 * the remaining width, with a "Sort by" text on its right. bind sets the title and makes the sort
 * text open the fragment's filter dialog with the item's default sort.
 */
package filterheader

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindableView
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.store.directory.RalmeToFragment

/** Title of the filtered store list with a "Sort by" button that opens the filter dialog. */
class ShopByStoreFilterHeaderView(context: Context) : LinearLayout(context), BindableView<FilterHeaderItem> {
    private val title = TextView(context)
    private val filter = TextView(context).apply { setText(R.string.filter_bar_sort_by_text_label) }

    init {
        // This is 16dp in pixels, truncated; at a density of 2.625 it is 42, which makes the
        // bottom padding 21.
        val unit = (16 * resources.displayMetrics.density).toInt()
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER_VERTICAL
        setPadding(unit, unit, unit, unit / 2)
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(filter)
    }

    override fun bind(item: FilterHeaderItem, lifecycleOwner: LifecycleOwner) {
        title.setText(item.titleResId)
        // The owner is cast to RalmeToFragment only on a tap, so any other owner type throws
        // ClassCastException at that moment.
        filter.setOnClickListener { (lifecycleOwner as RalmeToFragment).onFilterDialogClick(item.defaultFilter) }
    }

    override fun onRecycled() {}
}
