/*
 * Converts a HoneyGoldTransaction to and from a JSON object with Moshi, using one adapter field
 * per distinct property type. fromJson walks the object key by key, matches each name against
 * options and hands the value to the adapter for that type, then builds the transaction only after
 * endObject. toJson writes all ten names in a fixed order through the same adapters, which are
 * created once in the constructor and shared by both directions.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class HoneyGoldTransactionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HoneyGoldTransaction>() {
  /**
   * selectName returns the position of a key in this list, so fromJson's branch numbers depend on
   * this order: moving "state" to the front would send its value to the store adapter. Keys not
   * listed give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("store", "referredUser",
      "payoutGifts", "transactionId", "state", "value", "type", "created", "onboardingStep",
      "manualDescription")

  private val nullableHoneyGoldStoreAdapter: JsonAdapter<HoneyGoldStore?> =
      moshi.adapter(HoneyGoldStore::class.java, emptySet(), "store")

  private val nullableHoneyGoldReferredUserAdapter: JsonAdapter<HoneyGoldReferredUser?> =
      moshi.adapter(HoneyGoldReferredUser::class.java, emptySet(), "referredUser")

  private val listOfHoneyGoldPayoutGiftAdapter:
      JsonAdapter<List<HoneyGoldPayoutGift>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HoneyGoldPayoutGift::class.java),
      emptySet(), "payoutGifts")

  /**
   * One instance serves transactionId, state and type in both directions.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "transactionId")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "value")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "created")

  /**
   * Serves both onboardingStep and manualDescription; its result may be null without an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "onboardingStep")

  /**
   * Each property starts as null so that after the loop null means the key never appeared; a
   * repeated key overwrites the earlier value, so the last one wins.
   */
  override fun fromJson(reader: JsonReader): HoneyGoldTransaction {
    var store: HoneyGoldStore? = null
    var referredUser: HoneyGoldReferredUser? = null
    var payoutGifts: List<HoneyGoldPayoutGift>? = null
    var transactionId: String? = null
    var state: String? = null
    var value_: Int? = null
    var type: String? = null
    var created: Long? = null
    var onboardingStep: String? = null
    var manualDescription: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> store = nullableHoneyGoldStoreAdapter.fromJson(reader)
        1 -> referredUser =
            nullableHoneyGoldReferredUserAdapter.fromJson(reader)
        // A required property given as JSON null fails here at once through unexpectedNull, while
        // an absent one is only caught after endObject by missingProperty.
        2 -> payoutGifts =
            listOfHoneyGoldPayoutGiftAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("payoutGifts", "payoutGifts", reader)
        3 -> transactionId =
            stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("transactionId", "transactionId", reader)
        4 -> state = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("state", "state", reader)
        5 -> value_ = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("value_", "value", reader)
        6 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        7 -> created = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("created", "created", reader)
        // For these two nullable properties an explicit null and a missing key both end as null
        // and cannot be told apart afterwards.
        8 -> onboardingStep = nullableStringAdapter.fromJson(reader)
        9 -> manualDescription = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties are checked only now: an object lacking "created" still has every other
    // key read, then throws missingProperty for "created".
    return HoneyGoldTransaction(
        store = store,
        referredUser = referredUser,
        payoutGifts = payoutGifts ?: throw Util.missingProperty("payoutGifts", "payoutGifts", reader),
        transactionId = transactionId ?: throw Util.missingProperty("transactionId", "transactionId",
            reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        value = value_ ?: throw Util.missingProperty("value_", "value", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        created = created ?: throw Util.missingProperty("created", "created", reader),
        onboardingStep = onboardingStep,
        manualDescription = manualDescription
    )
  }

  /**
   * Writes the names in the same order as options; the nullable properties are handed to their
   * adapters even when null.
   */
  override fun toJson(writer: JsonWriter, value: HoneyGoldTransaction?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("store")
    nullableHoneyGoldStoreAdapter.toJson(writer, value.store)
    writer.name("referredUser")
    nullableHoneyGoldReferredUserAdapter.toJson(writer, value.referredUser)
    writer.name("payoutGifts")
    listOfHoneyGoldPayoutGiftAdapter.toJson(writer, value.payoutGifts)
    writer.name("transactionId")
    stringAdapter.toJson(writer, value.transactionId)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("value")
    intAdapter.toJson(writer, value.value)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("created")
    longAdapter.toJson(writer, value.created)
    writer.name("onboardingStep")
    nullableStringAdapter.toJson(writer, value.onboardingStep)
    writer.name("manualDescription")
    nullableStringAdapter.toJson(writer, value.manualDescription)
    writer.endObject()
  }

  /**
   * Capacity 46 covers the 42 characters built here: 21 for the prefix, 20 for the type name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("HoneyGoldTransaction").append(')') }
}
