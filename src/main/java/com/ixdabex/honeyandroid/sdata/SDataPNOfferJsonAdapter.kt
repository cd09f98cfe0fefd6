/*
 * Converts SDataPNOffer to and from a JSON object with Moshi. Known keys are read through a shared
 * nullable String or Long adapter and tracked in a bit mask. After the object ends, the mask
 * selects either the plain constructor or a cached reflective one that fills in defaults. toJson
 * writes all seven fields in declaration order.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SDataPNOfferJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SDataPNOffer>() {

  private val options = JsonReader.Options.of(
      "offerId",
      "offerValue",
      "startDate",
      "endDate",
      "parentId",
      "campaignId",
      "templateId",
  )

  @kotlin.jvm.Volatile
  private var constructorRef: Constructor<SDataPNOffer>? = null

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "offerId")

  /**
   * javaObjectType gives the boxed java.lang.Long, so a JSON null maps to null; a number that is
   * not a whole value in long range makes the read fail.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "startDate")

  override fun fromJson(reader: JsonReader): SDataPNOffer {
    // Bits 0 to 6 follow the key indices in options, and a bit still set after the loop marks a
    // field that never appeared.
    var mask0 = -1
    reader.beginObject()
    var offerId: String? = null
    var offerValue: String? = null
    var startDate: Long? = null
    var endDate: Long? = null
    var parentId: String? = null
    var campaignId: String? = null
    var templateId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          offerId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          offerValue = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // Clearing bit 2 (value 4) marks startDate as present, even when the JSON value was
          // null.
          startDate = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          endDate = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          parentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          campaignId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          templateId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        -1 -> {
          // Unknown keys are dropped together with their values, so extra fields do not fail the
          // read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -128 is -1 with bits 0 to 6 cleared, reached only when all seven keys appeared. For example,
    // {"offerId":"a","endDate":5} clears bits 0 and 3, giving -10, so the reflective constructor
    // fills the other five fields with defaults.
    return if (mask0 == -128) {
      SDataPNOffer(
        offerId = offerId,
        offerValue = offerValue,
        startDate = startDate,
        endDate = endDate,
        parentId = parentId,
        campaignId = campaignId,
        templateId = templateId,
      )
    } else {
      // The Long parameters are looked up as boxed types to match the Long? properties, and the
      // trailing Int mask and DefaultConstructorMarker are the ones Kotlin adds for default
      // arguments.
      val localConstructor: Constructor<SDataPNOffer> = this.constructorRef ?: SDataPNOffer::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      localConstructor.newInstance(
        offerId,
        offerValue,
        startDate,
        endDate,
        parentId,
        campaignId,
        templateId,
        mask0,
        null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SDataPNOffer?) {
    // Throws on a null object; nullSafe() is needed to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offerId")
    nullableStringAdapter.toJson(writer, value_.offerId)
    writer.name("offerValue")
    nullableStringAdapter.toJson(writer, value_.offerValue)
    // Dates are written as JSON numbers through the same Long adapter used for reading.
    writer.name("startDate")
    nullableLongAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    nullableLongAdapter.toJson(writer, value_.endDate)
    writer.name("parentId")
    nullableStringAdapter.toJson(writer, value_.parentId)
    writer.name("campaignId")
    nullableStringAdapter.toJson(writer, value_.campaignId)
    writer.name("templateId")
    nullableStringAdapter.toJson(writer, value_.templateId)
    writer.endObject()
  }

  /**
   * 34 is the exact length of the result.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SDataPNOffer").append(')') }
}
