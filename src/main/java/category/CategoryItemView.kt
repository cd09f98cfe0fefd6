/*
 * A category tile of the updates onboarding that inflates its own data-binding layout into itself
 * during construction. It then installs one click listener on the whole tile, which the bound
 * CategoryItemState uses to toggle its selection.
 */
package category

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.adapter.DataBindingView
import app.databinding.ImageCardBinding
import com.ixdabex.honeyandroid.R
import cyrivik.ClickHandler

/** Category tile of the updates onboarding; a click toggles the bound item's selection. */
class CategoryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : DataBindingView<ImageCardBinding, CategoryItemState>(context, attrs, defStyle) {

    /**
     * Inflated while the property initialisers run, before init. Because it is attached to this
     * view, the layout becomes this view's child.
     */
    override val binding: ImageCardBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.onboarding_category_item_view, this, true)

    init {
        // Set once here, so every tile has the same handler for its whole life, with this view
        // passed in.
        setOnClickListener(ClickHandler(17, this))
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
