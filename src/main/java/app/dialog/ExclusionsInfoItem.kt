/*
 * Holds the data behind a terms and exclusions row: optional primary and secondary text models, a
 * click callback that receives a mode string, an optional title and a colour id used as the row
 * background.
 */
package app.dialog

import androidx.annotation.ColorRes
import androidx.databinding.BaseObservable
import app.adapter.Item
import app.ui.common2.StringResourceModel
import app.dialog.RegionPickerLazy as ReaderResultMapper

@Suppress("UndocumentedPublicClass")
class ExclusionsInfoItem(
    val exclusionsInfo: StringResourceModel?,
    val onExclusionsClick: (String?) -> Unit,
    val secondaryInfo: StringResourceModel? = null,
    val title: String? = null,
    @ColorRes
    val iconResId: Int? = null
) : BaseObservable(), Item {

    val hasPrimary = exclusionsInfo != null
    val hasSecondary = secondaryInfo != null
    val loadingState = ReaderResultMapper<Object>()

    /**
     * The cast assumes isSameItem has already returned true; for any other Item type it throws.
     */
    override fun isSameContent(otherItem: Item, samePosition: Boolean): Boolean {
        val otherExclusionsText = (otherItem as ExclusionsInfoItem).exclusionsInfo
        return exclusionsInfo == otherExclusionsText
    }

    override fun isSameItem(otherItem: Item) = otherItem is ExclusionsInfoItem
}
