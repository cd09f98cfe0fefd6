package app.sortsheet

import android.widget.RadioGroup
import app.search.ProductInsightMetric
import com.ixdabex.honeyandroid.R

/** Reports the store sort the user checked (coupon success or shoppers) to the sheet's listener, then closes it. */
class StoreSortCheckedListener(private val sheet: StoreSortSheet) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val metric = if (checkedId == R.id.sort_type_coupon_success) {
            ProductInsightMetric.COUPON_SUCCESS_RATE
        } else {
            ProductInsightMetric.SHOPPERS_24H
        }
        sheet.listener?.get()?.onSortSelected(metric)
        sheet.dismiss()
    }
}
