package app.ui.country

import androidx.databinding.BaseObservable
import app.adapter.Item
import app.ui.common2.StringResourceModel
import com.ixdabex.honeyandroid.R

class VersionItem : BaseObservable(), Item {

    val versionInfo = StringResourceModel(
        R.string.profile_version_display_text,
        "3.19.0",
        "111276"
    )

    /**
     * Any two version items are the same item, since the version text is the same for every instance.
     */
    override fun isSameItem(item: Item): Boolean {
        return item is VersionItem
    }

    override fun isSameContent(item: Item, selectionEnabled: Boolean): Boolean {
        return item is VersionItem
    }
}
