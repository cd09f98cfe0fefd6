package app.sortsheet

import android.widget.RadioGroup
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.SortType

/** Reports the sort option the user checked to the sheet's listener, then closes the sheet. */
class ProductSortCheckedListener(private val sheet: ProductSortSheet) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val sortType = when (checkedId) {
            R.id.sort_type_price_high_low -> SortType.PRICE_HIGH_LOW
            R.id.sort_type_price_low_high -> SortType.PRICE_LOW_HIGH
            R.id.sort_type_popularity -> SortType.POPULARITY
            else -> SortType.RELEVANCE
        }
        sheet.listener?.get()?.onSortTypeSelected(sortType)
        sheet.dismiss()
    }
}
