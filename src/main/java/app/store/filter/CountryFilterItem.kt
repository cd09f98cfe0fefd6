/*
 * A list item standing for the country filter header, carrying a fixed string resource.
 */
package app.store.filter

import androidx.databinding.BaseObservable
import app.adapter.Item
import app.ui.common2.StringResourceModel
import com.ixdabex.honeyandroid.R

class CountryFilterItem : BaseObservable(), Item {

    private val header = StringResourceModel(
        resourceId = R.string.store_directory_filter_country_dialog_header,
    )

    override fun isSameItem(item: Item): Boolean = this.header == (item as CountryFilterItem).header

    /**
     * Content matches for any CountryFilterItem, whatever the flag.
     */
    override fun isSameContent(item: Item, flag: Boolean): Boolean = item is CountryFilterItem
}
