package country.selector

import androidx.databinding.BaseObservable
import app.adapter.Item
import com.ixdabex.honeyandroid.R

class CountryItem(
    val model: CountryItemModel,
    pageType: PageType,
    val onClick: () -> Unit
) : BaseObservable(), Item {

    /**
     * Any page other than COUNTRY_FILTER gets the settings height.
     */
    val dimens = if (pageType == PageType.COUNTRY_FILTER) {
        R.dimen.country_selector_filter_height
    } else {
        R.dimen.country_selector_settings_height
    }

    // Country names are a lighter grey unless they are checked or are on the Country Settings page
    val textColor = if (pageType == PageType.COUNTRY_FILTER && !model.isChecked) {
        R.color.grey700
    } else {
        R.color.grey900
    }

    /**
     * This checks the type first, so an Item that is not a CountryItem simply does not match.
     */
    override fun isSameItem(other: Item): Boolean = other is CountryItem && other.model.name == model.name

    /**
     * Rows match by name alone, so a changed checked state is an update to the same row, not a new
     * one.
     */
    override fun isSameContent(other: Item, strict: Boolean): Boolean = other is CountryItem && other.model.name == model.name
            && other.model.isChecked == model.isChecked

    enum class PageType{
        COUNTRY_FILTER,
        COUNTRY_SETTINGS
    }
}
