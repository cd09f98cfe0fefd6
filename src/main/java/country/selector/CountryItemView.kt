/*
 * Inflates the country list row layout directly into this view and forwards a tap on the row to
 * the bound CountryItem's onClick; while no item is bound, the safe calls make a tap do nothing.
 */
package country.selector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.adapter.DataBindingView
import databinding.CountryListItemBinding

class CountryItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_STYLE) : DataBindingView<CountryListItemBinding, CountryItem>(context, attrs, defStyleAttr) {
    override val binding: CountryListItemBinding = CountryListItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.root.setOnClickListener {
            viewModel?.onClick?.invoke()
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
