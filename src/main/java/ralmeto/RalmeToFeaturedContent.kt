/*
 * A list row built in code: a horizontal scroller holding one inner row, rebuilt on each bind with
 * one column per store. Sizes derive from a 16dp unit. The lifecycle owner given to bind must be
 * the RalmeToFragment, whose onStoreClick handles taps.
 */
package ralmeto

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindableView
import com.ixdabex.honeyandroid.ui.store.directory.RalmeToFragment
import ui.loadCircle

/** The stores side by side (logo over name); a tap opens the store. */
class RalmeToFeaturedContent(context: Context) : LinearLayout(context), BindableView<FeaturedContentItem> {
    /**
     * 16dp in pixels, e.g. 42 at density 2.625; the other sizes are multiples or halves of it.
     */
    private val unit = (16 * resources.displayMetrics.density).toInt()
    private val row = LinearLayout(context)

    init {
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        setPadding(unit, 0, unit, unit / 2)
        addView(HorizontalScrollView(context).apply { isHorizontalScrollBarEnabled = false; addView(row) })
    }

    override fun bind(item: FeaturedContentItem, lifecycleOwner: LifecycleOwner) {
        val fragment = lifecycleOwner as RalmeToFragment
        // Clears the previous columns, since a recycled view still holds the last bind's children.
        row.removeAllViews()
        item.stores.forEach { store ->
            row.addView(LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                // The right padding of one unit spaces the columns apart; the last column keeps it
                // too.
                setPadding(0, unit / 2, unit, 0)
                // The logo is a square of 3 units, 48dp, drawn as a circle with a 1-pixel light
                // gray border.
                addView(ImageView(context).apply { loadCircle(url = store.logoUrl, name = store.name, borderWidth = 1f, borderColor = Color.LTGRAY) },
                    LayoutParams(3 * unit, 3 * unit))
                addView(TextView(context).apply { text = store.name }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                setOnClickListener { fragment.onStoreClick(store.storeId, store.name) }
            })
        }
    }

    /**
     * Nothing to release; the columns are cleared on the next bind.
     */
    override fun onRecycled() {}
}
