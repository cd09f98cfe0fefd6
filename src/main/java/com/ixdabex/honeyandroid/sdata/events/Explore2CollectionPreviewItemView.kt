/*
 * Describes one analytics event for a viewed item inside a collection preview, built for JSON
 * output through a Moshi-generated adapter that writes each field under its snake_case key. The
 * constructor takes ten values, and four of them have defaults. The init block copies each value
 * into a read-only property. equals, hashCode and toString all cover the same ten fields, so two
 * events with identical values compare and hash as equal.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.ProductDataItem
import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Callers that omit screen, collectionTemplate or code get "explore_page", "carousel" and
 * "app010143", and the three nullable payloads default to null.
 */
@JsonClass(generateAdapter = true)
class Explore2CollectionPreviewItemView(
    screen: String = "explore_page",
    collectionId: String,
    collectionTemplate: String = "carousel",
    collectionType: String,
    itemPosition: Int,
    itemId: String,
    itemDataProduct: ProductDataItem? = null,
    itemDataCollection: CollectionDataItem? = null,
    dorbeTo: SDataDorbeTo? = null,
    code: String = "app010143"
) :
        SdataEvent() {


    @Json(name = "screen")
    val screen: String

    @Json(name = "collection_id")
    val collectionId: String

    @Json(name = "collection_template")
    val collectionTemplate: String

    @Json(name = "collection_type")
    val collectionType: String

    @Json(name = "item_position")
    val itemPosition: Int

    @Json(name = "item_id")
    val itemId: String

    /**
     * The three nullable payload fields below may be null. The dorbeTo field is serialized under
     * the key deal_insight rather than under its own name.
     */
    @Json(name = "item_data_product")
    val itemDataProduct: ProductDataItem?

    @Json(name = "item_data_collection")
    val itemDataCollection: CollectionDataItem?

    @Json(name = "deal_insight")
    val dorbeTo: SDataDorbeTo?

    @Json(name = "code")
    val code: String


    /**
     * The parameters share names with the properties, so the this prefix is needed to assign each
     * property exactly once.
     */
    init {
        this.screen = screen
        this.collectionId = collectionId
        this.collectionTemplate = collectionTemplate
        this.collectionType = collectionType
        this.itemPosition = itemPosition
        this.itemId = itemId
        this.itemDataProduct = itemDataProduct
        this.itemDataCollection = itemDataCollection
        this.dorbeTo = dorbeTo
        this.code = code
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Because the check uses is, a subclass instance can also pass and be compared field by
        // field.
        if (other is Explore2CollectionPreviewItemView) {
            val it : Explore2CollectionPreviewItemView = other as Explore2CollectionPreviewItemView
            return this.screen == it.screen && this.collectionId == it.collectionId && this.collectionTemplate == it.collectionTemplate && this.collectionType == it.collectionType && this.itemPosition == it.itemPosition && this.itemId == it.itemId && this.itemDataProduct == it.itemDataProduct && this.itemDataCollection == it.itemDataCollection && this.dorbeTo == it.dorbeTo && this.code == it.code
        }
        else {
            return false
        }
    }

    /**
     * The hash folds the fields with a factor of 31 in the same order as equals, so equal events
     * hash alike. Nulls contribute 0, and overflow wraps silently. Two events that differ only by
     * itemPosition 1 versus 2 differ in hash by 31^5 = 28629151, because five more fields are
     * folded after it.
     */
    override fun hashCode(): Int {
        var result = this.screen!!.hashCode()
        result = 31 * result + this.collectionId!!.hashCode()
        result = 31 * result + this.collectionTemplate!!.hashCode()
        result = 31 * result + this.collectionType!!.hashCode()
        result = 31 * result + this.itemPosition
        result = 31 * result + this.itemId!!.hashCode()
        result = 31 * result + (if ((this.itemDataProduct != null)) this.itemDataProduct!!.hashCode() else 0)
        result = 31 * result + (if ((this.itemDataCollection != null)) this.itemDataCollection!!.hashCode() else 0)
        result = 31 * result + (if ((this.dorbeTo != null)) this.dorbeTo!!.hashCode() else 0)
        result = 31 * result + this.code!!.hashCode()
        return result
    }

    /**
     * The labels reuse the JSON key names, including deal_insight, so log output matches the
     * serialized payload.
     */
    override fun toString(): String {
        return "Explore2CollectionPreviewItemView(screen=" + this.screen + ", collection_id=" + this.collectionId + ", collection_template=" + this.collectionTemplate + ", collection_type=" + this.collectionType + ", item_position=" + this.itemPosition + ", item_id=" + this.itemId + ", item_data_product=" + this.itemDataProduct + ", item_data_collection=" + this.itemDataCollection + ", deal_insight=" + this.dorbeTo + ", code=" + this.code + ")"
    }


}
