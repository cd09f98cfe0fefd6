/*
 * Pairs one feature-group override with its delete callback and tells the list adapter when two
 * entries are the same row and when their shown fields match.
 */
package cyrivik

import app.adapter.Item
import com.ixdabex.cyrivik.monitor.FeatureGroupDataOverride

class OverrideItem(
    val featureGroup: FeatureGroupDataOverride,
    @JvmField val onClick: () -> Unit
) : Item {
    override fun isSameItem(item: Item): Boolean {
        if (item !is OverrideItem) return false
        // Identity rests only on the featureGroup field.
        return item.featureGroup.featureGroup == featureGroup.featureGroup
    }

    override fun isSameContent(item: Item, isUserAction: Boolean): Boolean {
        if (item !is OverrideItem) return false
        // storeId and featureType are compared, and isUserAction is ignored.
        return item.featureGroup.storeId == featureGroup.storeId
            && item.featureGroup.featureType == featureGroup.featureType
    }
}
