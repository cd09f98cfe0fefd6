package app.search.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import app.adapter.DataBindingView
import app.databinding.TextOnlyBinding4

/**
 * Header view inflated from the search header layout; binding a model sets nothing.
 */
class SearchHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : DataBindingView<TextOnlyBinding4, IntIdListItem>(context, attrs, defStyle) {

    /**
     * Inflated and attached to this view as its binding root.
     */
    override val binding =
        TextOnlyBinding4.inflate(
            LayoutInflater.from(context), this, true
        )

    /**
     * Nothing depends on the model. Content comes only from the inflated layout.
     */
    override fun bind(viewModel: IntIdListItem, lifecycleOwner: LifecycleOwner) = Unit
}
