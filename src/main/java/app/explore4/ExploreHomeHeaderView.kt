/*
 * Draws the home-screen header card for an ExploreCollectionCardItem and opens the collection when
 * the card is tapped. For a collection without a preface, a matching ExploreHeader replaces the
 * item's title and subtitle LiveData values, the icon and the background colour. The click
 * listener reads the item field at click time, so it targets the card bound last.
 */
package app.explore4

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import app.databinding.HeaderItemBinding
import app.ui2.ActionGlobalToSimpleCollection
import com.ixdabex.honeyandroid.R
import androidx.core.view.ViewCompat

class ExploreHomeHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableView<ExploreCollectionCardItem> {

    private var item: ExploreCollectionCardItem? = null
    private val binding: HeaderItemBinding = HeaderItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        ).also {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            ViewCompat.setAccessibilityHeading(it.priceView, true)

            it.contentLayout.setOnClickListener {
                // A tap before the first bind finds item null and does nothing.
                val item = this.item
                item?.onClick?.invoke(ActionGlobalToSimpleCollection(item.collection.collectionId))
            }
        }

    // Styling as inflated, restored before each bind so a recycled view drops the previous card's header look.
    private val defaultIconVisibility = binding.iconView.visibility
    /**
     * These defaults are read after binding is initialised, because they are declared after it.
     */
    private val defaultIcon = binding.iconView.drawable
    private val defaultBackgroundState = binding.contentLayout.background?.constantState

    override fun onRecycled() = Unit

    override fun bind(item: ExploreCollectionCardItem, owner: LifecycleOwner) {
        if (this.item == item) return

        this.item = item
        with(binding) {
            setData(item)
            lifecycleOwner = owner

            val res = context.resources
            iconView.visibility = defaultIconVisibility
            iconView.setImageDrawable(defaultIcon)
            // A new drawable from the saved constant state gives each bind its own background
            // instance instead of reusing the inflated one.
            contentLayout.background = defaultBackgroundState?.newDrawable(res)
            if (item.collection.preface.isNullOrEmpty()) {
                val header = ExploreHeader.create(item.collectionId)
                if (header != null) {
                    // The header texts are written into the item's own LiveData, so the change
                    // stays on the item after this view moves on to another.
                    item.titleLive.value = res.getString(header.titleRes)
                    item.subtitleLive.value = res.getString(header.bodyRes)

                    with(binding.iconView) {
                        // setImageDrawable returns Unit, so let yields a non-null value. The
                        // invoked fallback lambda therefore runs only when iconRes is null, and it
                        // hides the icon.
                        header.iconRes?.let {
                            visibility = VISIBLE
                            setImageDrawable(ResourcesCompat.getDrawable(res, it, context.theme))
                        } ?: {
                            visibility = GONE
                        }()
                    }

                    with(binding.contentLayout) {
                        // The same pattern applies here: a null colorRes gives DEFAULT_COLOR
                        // (grey50) as the background, otherwise the header's colour is used.
                        header.colorRes?.let {
                            setBackgroundColor(ResourcesCompat.getColor(res, it, context.theme))
                        } ?: {
                            setBackgroundColor(
                                ResourcesCompat.getColor(
                                    res,
                                    Constants.DEFAULT_COLOR,
                                    context.theme
                                )
                            )
                        }()
                    }
                }
            }
        }
    }

    private object Constants {
        const val DEFAULT_COLOR = R.color.grey50
    }
}
