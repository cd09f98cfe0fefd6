package app.ui.country

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.adapter.DataBindingView
import app.databinding.EmptyStateBinding

class CountrySettingsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DataBindingView<EmptyStateBinding, CountryNavigationItem>(context, attrs, defStyleAttr) {

    override val binding: EmptyStateBinding

    init {
        binding = EmptyStateBinding.inflate(LayoutInflater.from(context), this, true)

        with(binding) {
            // The item is read at click time, so rebinding changes the action; with no item bound,
            // clicking does nothing.
            root.setOnClickListener {
                item?.navigation?.invoke()
            }
        }
    }

    companion object {
        const val DEFAULT_VIEW_FLAGS = 0
    }

}
