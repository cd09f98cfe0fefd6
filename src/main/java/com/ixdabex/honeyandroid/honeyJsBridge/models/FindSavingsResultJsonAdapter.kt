/*
 * Converts FindSavingsResult to and from JSON objects with Moshi, reading each of the eight known
 * keys through a per-type delegate adapter and skipping any other key. While reading, fromJson
 * clears one bit of a mask for each key found. When all eight keys were seen it calls the ordinary
 * constructor; otherwise it calls the Kotlin default-arguments constructor through reflection,
 * which is looked up once and cached in constructorRef, so missing keys take the class defaults.
 * toJson writes all eight names in a fixed order, whatever keys the input had.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.models

import com.ixdabex.honeyandroid.network.api.honey.models.StoreDealFS
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FindSavingsResultJsonAdapter(moshi: Moshi) : JsonAdapter<FindSavingsResult>() {
  /**
   * Index order here is the branch number in fromJson, from 0 for initialPrice to 7 for status,
   * and index n also owns mask bit n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("initialPrice", "bestCoupon",
      "results", "applyLogic", "cart", "codesSeen", "couponGroup", "status")

  /**
   * javaObjectType gives the boxed Float class, so a JSON null can come back as null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
      "initialPrice")

  private val nullableStoreDealFSAdapter: JsonAdapter<StoreDealFS?> =
      moshi.adapter(StoreDealFS::class.java, emptySet(), "bestCoupon")

  private val nullableListOfStoreDealFSAdapter: JsonAdapter<List<StoreDealFS>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StoreDealFS::class.java),
      emptySet(), "results")

  /**
   * Shared by applyLogic and status; the name argument only labels the first.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "applyLogic")

  private val nullableFSResultCartAdapter: JsonAdapter<FSResultCart?> =
      moshi.adapter(FSResultCart::class.java, emptySet(), "cart")

  /**
   * Shared by codesSeen and couponGroup, as a boxed Integer so null is possible.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "codesSeen")

  @Volatile
  private var constructorRef: Constructor<FindSavingsResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FindSavingsResult)"

  override fun fromJson(reader: JsonReader): FindSavingsResult {
    var initialPrice: Float? = null
    var bestCoupon: StoreDealFS? = null
    var results: List<StoreDealFS>? = null
    var applyLogic: String? = null
    var cart: FSResultCart? = null
    var codesSeen: Int? = null
    var couponGroup: Int? = null
    var status: String? = null
    reader.beginObject()
    // -1 has all bits set, and bit n is cleared when key index n is read, so a bit that stays set
    // marks a key absent from the input.
    var mask = -1
    while (reader.hasNext()) {
      // -1 means a key not in options, and both it and its whole value are skipped; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          initialPrice = nullableFloatAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          bestCoupon = nullableStoreDealFSAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          results = nullableListOfStoreDealFSAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          applyLogic = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          cart = nullableFSResultCartAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          codesSeen = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          couponGroup = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means bits 0 to 7 are all cleared. For example, input with only status leaves
    // mask at 0xffffff7f, so the reflective path below is taken.
    if (mask == 0xffffff00.toInt()) {
      return FindSavingsResult(
          initialPrice = initialPrice,
          bestCoupon = bestCoupon,
          results = results,
          applyLogic = applyLogic,
          cart = cart,
          codesSeen = codesSeen,
          couponGroup = couponGroup,
          status = status
      )
    } else {
      // The parameter list is the eight fields, then the int mask, then the marker type. Two calls
      // racing on first use may each look it up, and either result gets stored.
      val localConstructor: Constructor<FindSavingsResult> = this.constructorRef ?:
          FindSavingsResult::class.java.getDeclaredConstructor(Float::class.javaObjectType,
          StoreDealFS::class.java, List::class.java, String::class.java, FSResultCart::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each set bit in mask makes the constructor use the declared default for that parameter
      // instead of the null passed here; the final null fills the marker slot.
      return localConstructor.newInstance(
          initialPrice,
          bestCoupon,
          results,
          applyLogic,
          cart,
          codesSeen,
          couponGroup,
          status,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FindSavingsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("initialPrice")
    nullableFloatAdapter.toJson(writer, value_.initialPrice)
    writer.name("bestCoupon")
    nullableStoreDealFSAdapter.toJson(writer, value_.bestCoupon)
    writer.name("results")
    nullableListOfStoreDealFSAdapter.toJson(writer, value_.results)
    writer.name("applyLogic")
    nullableStringAdapter.toJson(writer, value_.applyLogic)
    writer.name("cart")
    nullableFSResultCartAdapter.toJson(writer, value_.cart)
    writer.name("codesSeen")
    nullableIntAdapter.toJson(writer, value_.codesSeen)
    writer.name("couponGroup")
    nullableIntAdapter.toJson(writer, value_.couponGroup)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
