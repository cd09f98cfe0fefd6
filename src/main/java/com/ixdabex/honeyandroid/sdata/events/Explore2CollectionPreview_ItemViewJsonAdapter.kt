/*
 * Reads and writes an ItemView event as a JSON object using Moshi, with each field handled by a
 * typed adapter built once from the Moshi instance. fromJson matches each name against a fixed
 * option list and keeps each value in a local. It also records in a bit mask which constructor
 * parameters that have defaults were seen. It then builds the object through either the primary
 * constructor or a reflective defaults constructor cached in constructorRef, and finally copies
 * the remaining values onto the object's mutable properties. toJson writes all twenty-five names
 * back in the same order as the option list.
 */
package com.ixdabex.honeyandroid.sdata.events

import analytics2.PageType
import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.ProductDataItem
import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview.ItemView
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Explore2CollectionPreview_ItemViewJsonAdapter(moshi: Moshi) : JsonAdapter<ItemView>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("screen", "collection_id", "collection_template", "collection_type", "item_position", "item_id", "item_data_product", "item_data_collection", "deal_insight", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")
    private val screenAdapter: JsonAdapter<PageType> = moshi.adapter(PageType::class.java, emptySet(), "screen")
    /**
     * stringAdapter is shared by every non-nullable String field, not only collection_id; the last
     * argument only names the field for error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "collection_id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "item_position")
    /**
     * These adapters are typed nullable, and fromJson stores their results without a null check,
     * so a JSON null leaves that field null.
     */
    private val nullableProductDataItemAdapter: JsonAdapter<ProductDataItem?> = moshi.adapter(ProductDataItem::class.java, emptySet(), "item_data_product")
    private val nullableCollectionDataItemAdapter: JsonAdapter<CollectionDataItem?> = moshi.adapter(CollectionDataItem::class.java, emptySet(), "item_data_collection")
    private val nullableSDataDorbeToAdapter: JsonAdapter<SDataDorbeTo?> = moshi.adapter(SDataDorbeTo::class.java, emptySet(), "deal_insight")
    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "client_ts")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_logged_in")
    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")
    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")
    /**
     * Used for referrer_url and visitor_id, the two string fields that may hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "referrer_url")

    @Volatile
    private var constructorRef: Constructor<ItemView>? = null

    /**
     * 56 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(56) {
          append("GeneratedJsonAdapter(").append("Explore2CollectionPreview.ItemView").append(')')
       }

    /**
     * Absent keys leave their locals null. A JSON null for a non-nullable field throws
     * unexpectedNull at once, while a missing field with no constructor default throws
     * missingProperty after the loop.
     */
    override fun fromJson(reader: JsonReader): ItemView {
      var screen: PageType? = null
      var collectionId: String? = null
      var collectionTemplate: String? = null
      var collectionType: String? = null
      var itemPosition: Int? = null
      var itemId: String? = null
      var itemDataProduct: ProductDataItem? = null
      var itemDataCollection: CollectionDataItem? = null
      var dorbeTo: SDataDorbeTo? = null
      var code: String? = null
      var campaign: SdataEvent.Campaign? = null
      var clientTs: Long? = null
      var deviceId: String? = null
      var isLoggedIn: Boolean? = null
      var language: String? = null
      var mobile: SdataEvent.Mobile? = null
      var os: SdataEvent.OperatingSystem? = null
      var platform: String? = null
      var referrerUrl: String? = null
      var sessionId: Long? = null
      var src: String? = null
      var userAgent: String? = null
      var userId: String? = null
      var version: String? = null
      var visitorId: String? = null
      // Starts with all 32 bits set. Each read of a parameter that has a default clears its bit: 1
      // screen, 4 collection_template, 0x40 item_data_product, 0x80 item_data_collection, 0x100
      // deal_insight, 0x200 code.
      var mask0 = -1
      // These flags record whether a nullable property applied after construction appeared at all,
      // so an explicit JSON null can be told apart from an absent key.
      var campaignSet = false
      var referrerUrlSet = false
      var visitorIdSet = false
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
          -1 -> {
            // Unknown names are skipped together with their values, so extra keys do not fail
            // parsing.
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            screen = this.screenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screen", "screen", reader)
            mask0 = mask0 and 1.inv()
          }
          1 -> {
            // No mask bit is cleared because the constructor has no default here; the same holds
            // for collection_type, item_position and item_id, whose absence is reported when the
            // object is built.
            collectionId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collection_id", "collection_id", reader)
          }
          2 -> {
            collectionTemplate = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collection_template", "collection_template", reader)
            mask0 = mask0 and 4.inv()
          }
          3 -> {
            collectionType = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collection_type", "collection_type", reader)
          }
          4 -> itemPosition = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item_position", "item_position", reader)
          5 -> {
            itemId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item_id", "item_id", reader)
          }
          6 -> {
            // The bit is cleared even when the value is null, so an explicit null replaces the
            // constructor default instead of falling back to it.
            itemDataProduct = this.nullableProductDataItemAdapter.fromJson(reader)
            mask0 = mask0 and 0x40.inv()
          }
          7 -> {
            itemDataCollection = this.nullableCollectionDataItemAdapter.fromJson(reader)
            mask0 = mask0 and 0x80.inv()
          }
          8 -> {
            dorbeTo = this.nullableSDataDorbeToAdapter.fromJson(reader)
            mask0 = mask0 and 0x100.inv()
          }
          9 -> {
            code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
            mask0 = mask0 and 0x200.inv()
          }
          10 -> {
            // campaign is not a constructor parameter, so it uses a presence flag rather than a
            // mask bit.
            campaign = this.nullableCampaignAdapter.fromJson(reader)
            campaignSet = true
          }
          11 -> {
            // From client_ts on, every value is applied as a property after construction; keys
            // that are absent keep the value the constructor gave.
            clientTs = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
          }
          12 -> {
            deviceId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id", "device_id", reader)
          }
          13 -> {
            isLoggedIn = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
          }
          14 -> {
            language = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
          }
          15 -> {
            mobile = this.mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
          }
          16 -> {
            os = this.operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
          }
          17 -> {
            platform = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
          }
          18 -> {
            referrerUrl = this.nullableStringAdapter.fromJson(reader)
            referrerUrlSet = true
          }
          19 -> {
            sessionId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id", "session_id", reader)
          }
          20 -> {
            src = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
          }
          21 -> {
            userAgent = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
          }
          22 -> {
            userId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
          }
          23 -> {
            version = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
          }
          24 -> {
            visitorId = this.nullableStringAdapter.fromJson(reader)
            visitorIdSet = true
          }
        }
      }
      reader.endObject()
      val result: ItemView
      // 0xfffffc3a is -1 with exactly the six default bits cleared (1+4+0x40+0x80+0x100+0x200 =
      // 0x3c5). Equality therefore means each of those fields was assigned, which is why the casts
      // of screen, collectionTemplate and code to non-null types hold. For example, JSON without
      // "code" leaves 0x200 set, gives 0xfffffe3a, and takes the else branch.
      if (mask0 == 0xfffffc3a.toInt()) {
        // Every parameter that has a default was read, so the primary constructor is called directly
        result = ItemView(
            screen as PageType,
            collectionId ?: throw Util.missingProperty("collection_id", "collection_id", reader),
            collectionTemplate as String,
            collectionType ?: throw Util.missingProperty("collection_type", "collection_type", reader),
            itemPosition ?: throw Util.missingProperty("item_position", "item_position", reader),
            itemId ?: throw Util.missingProperty("item_id", "item_id", reader),
            itemDataProduct,
            itemDataCollection,
            dorbeTo,
            code as String)
      } else {
        // The synthetic defaults constructor fills in the parameters that were not read
        val localConstructorRef: Constructor<ItemView> = this.constructorRef ?: Explore2CollectionPreview.ItemView::class.java.getDeclaredConstructor(
            PageType::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            ProductDataItem::class.java,
            CollectionDataItem::class.java,
            SDataDorbeTo::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask is passed unchanged, and each set bit makes the constructor ignore the argument
        // in that position and use its default. In the example above, code arrives as null with
        // bit 0x200 set, so ItemView's own default for code is used. The final null fills the
        // marker parameter. Required fields are still checked before the call.
        result = localConstructorRef.newInstance(
            screen,
            collectionId ?: throw Util.missingProperty("collection_id", "collection_id", reader),
            collectionTemplate,
            collectionType ?: throw Util.missingProperty("collection_type", "collection_type", reader),
            itemPosition ?: throw Util.missingProperty("item_position", "item_position", reader),
            itemId ?: throw Util.missingProperty("item_id", "item_id", reader),
            itemDataProduct,
            itemDataCollection,
            dorbeTo,
            code,
            mask0,
            null)
      }
      // The property is only assigned when the key appeared, so a missing campaign keeps the
      // object's own value while "campaign": null sets it to null.
      if (campaignSet) {
        result.campaign = campaign
      }
      // For these non-nullable properties a null local can only mean the key was absent, because a
      // JSON null already threw, so the current value is written back unchanged.
      result.clientTs = clientTs ?: result.clientTs
      result.deviceId = deviceId ?: result.deviceId
      result.isLoggedIn = isLoggedIn ?: result.isLoggedIn
      result.language = language ?: result.language
      result.mobile = mobile ?: result.mobile
      result.os = os ?: result.os
      result.platform = platform ?: result.platform
      // Uses the same presence rule as campaign: an explicit null is applied, a missing key is
      // not.
      if (referrerUrlSet) {
        result.referrerUrl = referrerUrl
      }
      result.sessionId = sessionId ?: result.sessionId
      result.src = src ?: result.src
      result.userAgent = userAgent ?: result.userAgent
      result.userId = userId ?: result.userId
      result.version = version ?: result.version
      // Uses the presence rule again; visitor_id is the last option index, 24.
      if (visitorIdSet) {
        result.visitorId = visitorId
      }
      return result
    }

    /**
     * Writes every key unconditionally, in option order, including the nullable ones; how a null
     * value appears in the output is left to each adapter and the writer.
     */
    override fun toJson(writer: JsonWriter, value_: ItemView?) {
      if (value_ == null) {
        // A null ItemView is refused here rather than being written as a JSON null.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("screen")
      this.screenAdapter.toJson(writer, value_.screen)
      writer.name("collection_id")
      this.stringAdapter.toJson(writer, value_.collection_id)
      writer.name("collection_template")
      this.stringAdapter.toJson(writer, value_.collection_template)
      writer.name("collection_type")
      this.stringAdapter.toJson(writer, value_.collection_type)
      writer.name("item_position")
      this.intAdapter.toJson(writer, value_.item_position)
      writer.name("item_id")
      this.stringAdapter.toJson(writer, value_.item_id)
      writer.name("item_data_product")
      this.nullableProductDataItemAdapter.toJson(writer, value_.item_data_product)
      writer.name("item_data_collection")
      this.nullableCollectionDataItemAdapter.toJson(writer, value_.item_data_collection)
      // deal_insight is written from the deal_insight property, the same key that fromJson reads
      // into dorbeTo and passes to the constructor.
      writer.name("deal_insight")
      this.nullableSDataDorbeToAdapter.toJson(writer, value_.deal_insight)
      writer.name("code")
      this.stringAdapter.toJson(writer, value_.code)
      writer.name("campaign")
      this.nullableCampaignAdapter.toJson(writer, value_.campaign)
      writer.name("client_ts")
      // The values of the post-construction properties are written as they currently stand,
      // whether they were set by parsing or by the constructor.
      this.longAdapter.toJson(writer, value_.clientTs)
      writer.name("device_id")
      this.stringAdapter.toJson(writer, value_.deviceId)
      writer.name("is_logged_in")
      this.booleanAdapter.toJson(writer, value_.isLoggedIn)
      writer.name("language")
      this.stringAdapter.toJson(writer, value_.language)
      writer.name("mobile")
      this.mobileAdapter.toJson(writer, value_.mobile)
      writer.name("os")
      this.operatingSystemAdapter.toJson(writer, value_.os)
      writer.name("platform")
      this.stringAdapter.toJson(writer, value_.platform)
      writer.name("referrer_url")
      this.nullableStringAdapter.toJson(writer, value_.referrerUrl)
      writer.name("session_id")
      this.longAdapter.toJson(writer, value_.sessionId)
      writer.name("src")
      this.stringAdapter.toJson(writer, value_.src)
      writer.name("user_agent")
      this.stringAdapter.toJson(writer, value_.userAgent)
      writer.name("user_id")
      this.stringAdapter.toJson(writer, value_.userId)
      writer.name("version")
      this.stringAdapter.toJson(writer, value_.version)
      writer.name("visitor_id")
      this.nullableStringAdapter.toJson(writer, value_.visitorId)
      writer.endObject()
    }
  }
