/*
 * Wraps one CarouselView and keeps its model across binds while the card list stays equal, so
 * rebinding the same cards reuses that model.
 */
package storedirectory

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import app.carousel.CarouselView
import app.carousel.CarouselViewModel
import com.ixdabex.honeyandroid.ui.store.directory.RalmeToFragment

/** The card carousel; a card opens its directory page through the stores tab. */
class DirectoryCarouselView(context: Context) : FrameLayout(context), BindableView<DirectoryCarouselItem> {
    private val carousel = CarouselView(context).also { addView(it) }
    private var model: CarouselViewModel? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun bind(item: DirectoryCarouselItem, lifecycleOwner: LifecycleOwner) {
        // Reuse needs list equality of the stored and new cards; otherwise a new model is built
        // and stored. The cast throws unless the owner is a RalmeToFragment.
        val current = model?.takeIf { it.cardItems == item.cards }
            ?: CarouselViewModel(null, item.cards, (lifecycleOwner as RalmeToFragment).onCarouselClick).also { model = it }
        carousel.bind(current, lifecycleOwner)
    }

    /**
     * The stored model is kept for a later bind.
     */
    override fun onRecycled() = carousel.onRecycled()
}
