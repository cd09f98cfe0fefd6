/*
 * Row view for a CountryNavigationItem: it inflates its layout attached to itself and makes the
 * whole row clickable, running the bound item's navigation callback.
 */
package app.ui.country

import androidx.databinding.DataBindingUtil
import com.ixdabex.honeyandroid.R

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
        binding = DataBindingUtil.inflate<EmptyStateBinding>(LayoutInflater.from(context), R.layout.country_settings_item, this, true)

        with(binding) {
            root.setOnClickListener {
                // The view model is read at click time, so the item bound last is used; with none
                // bound the click does nothing.
                viewModel?.navigation?.invoke()
            }
        }
    }

    companion object {
        const val DEFAULT_VIEW_FLAGS = 0
    }

}
