/*
 * Shows how many stores the user follows next to a "View all" label, as a full-width RecyclerView
 * row whose whole area is clickable. bind formats the count and sends taps to the fragment. Each
 * bind replaces the text and the listener, so onRecycled has nothing to undo.
 */
package followedstores

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindableView
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.store.directory.RalmeToFragment

/** "N stores followed" with "View all"; a tap opens the followed stores screen. */
class RalmeToFollowedContent(context: Context) : LinearLayout(context), BindableView<FollowedContentItem> {
    private val count = TextView(context)

    init {
        val unit = (16 * resources.displayMetrics.density).toInt()
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER_VERTICAL
        setPadding(unit, unit, unit, unit)
        addView(count, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(TextView(context).apply { setText(R.string.honey_cbs_store_view_all_text) })
    }

    override fun bind(item: FollowedContentItem, lifecycleOwner: LifecycleOwner) {
        // The size is passed as a string: three followed stores give "3", and an empty list gives
        // "0".
        count.text = resources.getString(R.string.home_stores_followed, item.stores.size.toString())
        setOnClickListener { (lifecycleOwner as RalmeToFragment).onFollowedStoresClick() }
    }

    override fun onRecycled() {}
}
