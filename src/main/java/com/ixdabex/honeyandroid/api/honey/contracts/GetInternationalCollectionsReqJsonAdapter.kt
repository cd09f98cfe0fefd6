/*
 * Converts GetInternationalCollectionsReq to and from a JSON object with two nullable strings,
 * "userId" and "country". fromJson reads the fields in any order and skips names it does not know.
 * It then builds the instance through a defaults constructor, passing a bitmask so that only
 * absent fields take their declared defaults. That constructor is looked up on first use and
 * cached. toJson writes both names in a fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetInternationalCollectionsReqJsonAdapter(moshi: Moshi) : JsonAdapter<GetInternationalCollectionsReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "country")

  /**
   * One adapter serves both fields because both are String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")

  /**
   * Volatile so a constructor cached by one thread is seen by others; a race between threads only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GetInternationalCollectionsReq>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(" + "GetInternationalCollectionsReq" + ")"

  public override fun fromJson(reader: JsonReader): GetInternationalCollectionsReq {
    var userId: String? = null
    var country: String? = null
    // A cleared bit marks a property that was read, so its default is not applied
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the name in options, or -1 for an unlisted name, which is
      // skipped along with its value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          country = nullableStringAdapter.fromJson(reader)
          // Example: {"country":"x"} turns mask0 from -1 into -1 and ~2 = -3, leaving only bit 0
          // set, so only userId gets its default.
          mask0 = mask0 and 0x2.inv()
        }
      }
    }
    reader.endObject()
    // The parameter types must match the constructor exactly: both fields, the Int mask and the
    // marker, which is passed as null.
    val localConstructor: Constructor<GetInternationalCollectionsReq> = this.constructorRef
        ?: GetInternationalCollectionsReq::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
      userId,
      country,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value: GetInternationalCollectionsReq?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.endObject()
  }
}
