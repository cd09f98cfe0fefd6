/*
 * Converts JSON objects to StoreSupportInfo values and back through Moshi. fromJson matches each
 * name against options, reads the value through one of two shared adapters, and clears one bit of
 * mask0 for each property it sees. It then calls the cached default-argument constructor, so every
 * absent property takes its default. All seven properties are optional, so a missing or null
 * property raises no error. toJson writes all seven names in a fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreSupportInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StoreSupportInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("returnInfo", "returnInitUrl",
      "returnRequiresLogin", "supportUrl", "supportPhoneNumber", "supportHours", "supportEmail")

  /**
   * Shared by all six string properties; only returnRequiresLogin uses the Boolean adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "returnInfo")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "returnRequiresLogin")

  @Volatile
  private var constructorRef: Constructor<StoreSupportInfo>? = null

  override fun fromJson(reader: JsonReader): StoreSupportInfo? {
    var returnInfo: String? = null
    var returnInitUrl: String? = null
    var returnRequiresLogin: Boolean? = null
    var supportUrl: String? = null
    var supportPhoneNumber: String? = null
    var supportHours: String? = null
    var supportEmail: String? = null
    reader.beginObject()
    // Bit n stands for constructor parameter n. Example: an object holding only supportUrl and
    // supportEmail clears bits 3 and 6, which gives 0xffffffb7, so the other five properties take
    // their defaults, which are null in StoreSupportInfo.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          returnInfo = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so null is passed directly; here that
          // gives the same value as the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          returnInitUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          returnRequiresLogin = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          supportUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          supportPhoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          supportHours = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          supportEmail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The lookup runs once and is stored in constructorRef. Its parameter types must list the
    // seven properties in order, then the Int mask and the DefaultConstructorMarker.
    val localConstructor: Constructor<StoreSupportInfo> = this.constructorRef ?:
        StoreSupportInfo::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    return localConstructor.newInstance(
        returnInfo,
        returnInitUrl,
        returnRequiresLogin,
        supportUrl,
        supportPhoneNumber,
        supportHours,
        supportEmail,
        mask0,
        /*DefaultConstructorMarker*/null
    )
  }

  /**
   * Throws on a null value instead of writing JSON null; wrapping this adapter with nullSafe()
   * handles that case.
   */
  override fun toJson(writer: JsonWriter, value: StoreSupportInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("returnInfo")
    nullableStringAdapter.toJson(writer, value.returnInfo)
    writer.name("returnInitUrl")
    nullableStringAdapter.toJson(writer, value.returnInitUrl)
    writer.name("returnRequiresLogin")
    nullableBooleanAdapter.toJson(writer, value.returnRequiresLogin)
    writer.name("supportUrl")
    nullableStringAdapter.toJson(writer, value.supportUrl)
    writer.name("supportPhoneNumber")
    nullableStringAdapter.toJson(writer, value.supportPhoneNumber)
    writer.name("supportHours")
    nullableStringAdapter.toJson(writer, value.supportHours)
    writer.name("supportEmail")
    nullableStringAdapter.toJson(writer, value.supportEmail)
    writer.endObject()
  }

  /**
   * Produces GeneratedJsonAdapter(StoreSupportInfo) as this adapter's description.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("StoreSupportInfo").append(')') }
}
