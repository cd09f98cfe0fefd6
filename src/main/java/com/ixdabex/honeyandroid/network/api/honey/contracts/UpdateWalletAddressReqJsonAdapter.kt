/*
 * Converts UpdateWalletAddressReq to and from JSON objects for Moshi. fromJson accepts keys in any
 * order, holds each value in a local, and builds the request only after the object closes. toJson
 * writes all eleven keys in a fixed order. The three delegate adapters are fetched once, at
 * construction, and both directions use them. userId and addressId must be present and non-null,
 * while every other field may be null or absent.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class UpdateWalletAddressReqJsonAdapter(moshi: Moshi) :
  JsonAdapter<UpdateWalletAddressReq>() {
  /**
   * selectName returns a name's position in this list, and the when branches in fromJson are
   * numbered to match. Inserting or reordering a name without renumbering them would store values
   * into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId",
      "addressId", "firstName", "lastName", "streetAddress", "extendedAddress", "city", "state",
      "postalCode", "phoneNumber", "isDefault")

  /**
   * This one adapter serves both required string fields, userId and addressId.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "userId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "firstName")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefault")

  override fun toString(): String = "GeneratedJsonAdapter(UpdateWalletAddressReq)"

  override fun fromJson(reader: JsonReader): UpdateWalletAddressReq {
    var userId: String? = null
    var addressId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var streetAddress: String? = null
    var extendedAddress: String? = null
    var city: String? = null
    var state: String? = null
    var postalCode: String? = null
    var phoneNumber: String? = null
    var isDefault: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"userId":"u1","addressId":"a2","city":null,"extra":5} sets userId and
      // addressId, leaves city null, and skips extra through the -1 branch. A repeated key keeps
      // its last value.
      when (reader.selectName(options)) {
        // This check catches a userId that is present but null, which differs from the missing-key
        // check after the loop.
        0 -> userId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("userId", "userId", reader)
        1 -> addressId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("addressId", "addressId", reader)
        2 -> firstName = nullableStringAdapter.fromJson(reader)
        3 -> lastName = nullableStringAdapter.fromJson(reader)
        4 -> streetAddress = nullableStringAdapter.fromJson(reader)
        5 -> extendedAddress = nullableStringAdapter.fromJson(reader)
        6 -> city = nullableStringAdapter.fromJson(reader)
        7 -> state = nullableStringAdapter.fromJson(reader)
        8 -> postalCode = nullableStringAdapter.fromJson(reader)
        9 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        10 -> isDefault = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field that was never seen fails here, and optional fields left unset stay null.
    return UpdateWalletAddressReq(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        addressId = addressId ?: throw Util.missingProperty("addressId", "addressId", reader),
        firstName = firstName,
        lastName = lastName,
        streetAddress = streetAddress,
        extendedAddress = extendedAddress,
        city = city,
        state = state,
        postalCode = postalCode,
        phoneNumber = phoneNumber,
        isDefault = isDefault
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateWalletAddressReq?) {
    // To write null, a caller must wrap this adapter with nullSafe(), which deals with null before
    // this method runs.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("addressId")
    stringAdapter.toJson(writer, value.addressId)
    writer.name("firstName")
    // Optional fields are always named. Whether a null value actually appears in the output
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("streetAddress")
    nullableStringAdapter.toJson(writer, value.streetAddress)
    writer.name("extendedAddress")
    nullableStringAdapter.toJson(writer, value.extendedAddress)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)
    writer.name("postalCode")
    nullableStringAdapter.toJson(writer, value.postalCode)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("isDefault")
    nullableBooleanAdapter.toJson(writer, value.isDefault)
    writer.endObject()
  }
}
