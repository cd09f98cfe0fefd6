/*
 * Reads and writes AuthenticatedUser as a JSON object with refreshToken, accessToken and user
 * keys. fromJson collects each field while walking the object and skips unknown keys. It builds
 * the result only after endObject, once all three are known to be present. Both tokens use one
 * shared string adapter, and user uses the adapter Moshi supplies for User.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter as JsonAdapter
import com.squareup.moshi.JsonReader as JsonReader
import com.squareup.moshi.JsonWriter as JsonWriter
import com.squareup.moshi.Moshi as Moshi
import com.squareup.moshi.internal.Util as Util

@java.lang.SuppressWarnings("all")
class AuthenticatedUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthenticatedUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refreshToken", "accessToken",
      "user")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "refreshToken")

  private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AuthenticatedUser").append(')') }

  override fun fromJson(reader: JsonReader): AuthenticatedUser {
    var refreshToken: String? = null
    var accessToken: String? = null
    var user: User? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A key that is present with a JSON null fails at once through unexpectedNull, naming the
        // field.
        0 -> refreshToken = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refreshToken",
            reader)
        1 -> accessToken = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "accessToken",
            reader)
        2 -> user = this.userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null and fails through missingProperty
    // instead; for {"accessToken":"x"} the refreshToken check fails first, since arguments are
    // checked in order.
    return AuthenticatedUser(
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AuthenticatedUser?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the fixed order refreshToken, accessToken, user.
    writer.beginObject()
    writer.name("refreshToken")
    this.stringAdapter.toJson(writer, value.refreshToken)
    writer.name("accessToken")
    this.stringAdapter.toJson(writer, value.accessToken)
    writer.name("user")
    this.userAdapter.toJson(writer, value.user)
    writer.endObject()
  }
}
