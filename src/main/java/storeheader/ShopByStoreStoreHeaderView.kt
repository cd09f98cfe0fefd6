/*
 * Builds a store row in code: a square logo, a name that takes the spare width, and a follow
 * label. Binding routes clicks to the fragment that owns the list. Toggling follow flips the
 * item's own flag, redraws the label at once, and then reports the new state with the item's
 * position.
 */
package storeheader

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindableView
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.store.directory.RalmeToFragment
import ui.loadCircle

/** A store row of the stores tab: logo and name open the store, the button follows or unfollows it. */
class ShopByStoreStoreHeaderView(context: Context) : LinearLayout(context), BindableView<StoreHeaderItem> {
    private val logo = ImageView(context)
    private val name = TextView(context)
    private val follow = TextView(context)

    init {
        // One unit is 16 dp in pixels, truncated by toInt. At density 3.0 the unit is 48 px, so
        // the logo is 96 px square and the vertical padding is 24 px.
        val unit = (16 * resources.displayMetrics.density).toInt()
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(unit, unit / 2, unit, unit / 2)
        addView(logo, LayoutParams(2 * unit, 2 * unit))
        // Width 0 with weight 1 lets the name fill the space between the logo and the follow
        // label.
        addView(name, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = unit })
        addView(follow)
    }

    override fun bind(item: StoreHeaderItem, lifecycleOwner: LifecycleOwner) {
        // The cast throws unless the owner is a RalmeToFragment.
        val fragment = lifecycleOwner as RalmeToFragment
        logo.loadCircle(url = item.store.logoUrl, name = item.store.name, borderWidth = 1f, borderColor = Color.LTGRAY)
        name.text = item.store.name
        showFollowed(item.followed)
        setOnClickListener { fragment.onStoreClick(item.store.storeId, item.store.name) }
        follow.setOnClickListener {
            // The flag is flipped before the callback, so the fragment receives the state the
            // label now shows.
            item.followed = !item.followed
            showFollowed(item.followed)
            fragment.onFollowUpdate(item.store, item.position, item.followed)
        }
    }

    /**
     * The label text depends only on the flag, so bind and the click listener both go through
     * here.
     */
    private fun showFollowed(followed: Boolean) {
        follow.setText(if (followed) R.string.iab_header_view_following_store else R.string.iab_header_view_follow_store)
    }

    override fun onRecycled() {}
}
