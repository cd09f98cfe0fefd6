/*
 * Converts WebViewCheckoutDrawerInteraction to and from JSON with Moshi, using per-type adapters
 * created once from the Moshi instance. fromJson reads keys into local variables, matching each by
 * its index in options. It records which defaulted constructor parameters were seen in mask0, and
 * which nullable properties were seen in the *_set flags. It then builds the object through the
 * primary constructor or a cached reflective defaults constructor, and assigns the remaining
 * properties onto it. toJson writes every property back out in the same key order.
 */
package com.ixdabex.honeyandroid.sdata.events

import analytics.RewardType as SDataWebViewCurrentTabType
import analytics.TabEventType as SDataWebViewTabActionType
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WebViewCheckoutDrawerInteractionJsonAdapter(moshi: Moshi) :
	JsonAdapter<WebViewCheckoutDrawerInteraction>() {
	/**
	 * The order of names here fixes the indexes that selectName returns and fromJson switches on,
	 * so inserting or reordering a name shifts every case below; toJson writes the keys in this
	 * same order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"code",
		"action",
		"currentTab",
		"store",
		"campaign",
		"client_ts",
		"device_id",
		"is_logged_in",
		"language",
		"mobile",
		"os",
		"platform",
		"referrer_url",
		"session_id",
		"src",
		"user_agent",
		"user_id",
		"version",
		"visitor_id"
	)

	/**
	 * Shared by every non-null String key (code, device_id, language, platform, user_agent), not
	 * only code; callers turn a null read through it into an unexpectedNull error.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(
		String::class.java,
		emptySet(),
		"code"
	)

	private val sDataWebViewTabActionTypeAdapter: JsonAdapter<SDataWebViewTabActionType> =
		moshi.adapter(SDataWebViewTabActionType::class.java, emptySet(), "action")

	private val sDataWebViewCurrentTabTypeAdapter: JsonAdapter<SDataWebViewCurrentTabType> =
		moshi.adapter(SDataWebViewCurrentTabType::class.java, emptySet(), "currentTab")

	private val nullableSdataStoreAdapter:
			JsonAdapter<NetworkSDataEvent.SdataStore?> = moshi.adapter(
		NetworkSDataEvent.SdataStore::class.java,
		emptySet(),
		"store"
	)

	private val nullableCampaignAdapter: JsonAdapter<NetworkSDataEvent.Campaign?> =
		moshi.adapter(NetworkSDataEvent.Campaign::class.java, emptySet(), "campaign")

	/**
	 * Also reads and writes session_id.
	 */
	private val longAdapter: JsonAdapter<Long> = moshi.adapter(
		Long::class.java,
		emptySet(),
		"client_ts"
	)

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
		Boolean::class.java,
		emptySet(),
		"is_logged_in"
	)

	private val mobileAdapter: JsonAdapter<NetworkSDataEvent.Mobile> = moshi.adapter(
		NetworkSDataEvent.Mobile::class.java,
		emptySet(),
		"mobile"
	)

	private val operatingSystemAdapter: JsonAdapter<NetworkSDataEvent.OperatingSystem> =
		moshi.adapter(NetworkSDataEvent.OperatingSystem::class.java, emptySet(), "os")

	/**
	 * Shared by referrer_url, src, user_id, version and visitor_id, the String keys where an
	 * explicit JSON null is kept.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "referrer_url")

	/**
	 * Filled on the first read that lacks code or store, then reused; volatile so a reference
	 * stored by one thread is seen by others, and concurrent first reads may each look it up and
	 * store it.
	 */
	@Volatile
	private var constructorRef: Constructor<WebViewCheckoutDrawerInteraction>? = null

	override fun fromJson(reader: JsonReader): WebViewCheckoutDrawerInteraction {
		var code: String? = null

		var action: SDataWebViewTabActionType? = null
		var currentTab: SDataWebViewCurrentTabType? = null
		var store: NetworkSDataEvent.SdataStore? = null

		var campaign: NetworkSDataEvent.Campaign? = null
		// The *_set flags separate a key given as JSON null, which later overwrites the property
		// with null, from an absent key, which leaves the value the object was constructed with.
		var campaign_set = false

		// Non-null properties need no flag: null here can only mean the key was absent, because a
		// JSON null for them throws while reading.
		var client_ts: Long? = null

		var device_id: String? = null

		var is_logged_in: Boolean? = null

		var language: String? = null

		var mobile: NetworkSDataEvent.Mobile? = null

		var os: NetworkSDataEvent.OperatingSystem? = null

		var platform: String? = null

		var referrer_url: String? = null
		var referrer_url_set = false

		var session_id: Long? = null

		var src: String? = null
		var src_set = false

		var user_agent: String? = null

		var user_id: String? = null
		var user_id_set = false

		var version: String? = null
		var version_set = false

		var visitor_id: String? = null
		var visitor_id_set = false

		// A cleared bit marks a defaulted constructor parameter that was present in the JSON
		var mask0 = -1

		// Values stay in locals until endObject, so the object is built only once every key is
		// known; a repeated key simply overwrites the earlier value.
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName gives the key's position in options, or -1 for a name not listed there.
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown key: skip its name and its value
					reader.skipName()
					reader.skipValue()
				}

				0 -> {
					val _tmp = stringAdapter.fromJson(reader)

					// A JSON null for a non-null property throws at once instead of being treated
					// as absent.
					code = _tmp ?: throw Util.unexpectedNull(
						"code",
						"code",
						reader
					)
					// -1 and -2 gives -2, clearing bit 0, the position of code among the
					// constructor parameters.
					mask0 = mask0 and -2
				}

				1 -> {
					val _tmp = sDataWebViewTabActionTypeAdapter.fromJson(reader)

					action = _tmp ?: throw Util.unexpectedNull(
						"action",
						"action",
						reader
					)
				}

				2 -> {
					val _tmp = sDataWebViewCurrentTabTypeAdapter.fromJson(reader)

					currentTab = _tmp ?: throw Util.unexpectedNull(
						"currentTab",
						"currentTab",
						reader
					)
				}

				3 -> {
					val _tmp = nullableSdataStoreAdapter.fromJson(reader)

					store = _tmp
					// -9 clears bit 3, the position of store; store is nullable, so a JSON null
					// still counts as supplied and clears the bit.
					mask0 = mask0 and -9
				}

				4 -> {
					val _tmp = nullableCampaignAdapter.fromJson(reader)

					campaign = _tmp
					campaign_set = true
				}

				5 -> {
					val _tmp = longAdapter.fromJson(reader)

					client_ts = _tmp ?: throw Util.unexpectedNull(
						"client_ts",
						"client_ts",
						reader
					)
				}

				6 -> {
					val _tmp = stringAdapter.fromJson(reader)

					device_id = _tmp ?: throw Util.unexpectedNull(
						"device_id",
						"device_id",
						reader
					)
				}

				7 -> {
					val _tmp = booleanAdapter.fromJson(reader)

					is_logged_in = _tmp ?: throw Util.unexpectedNull(
						"is_logged_in",
						"is_logged_in",
						reader
					)
				}

				8 -> {
					val _tmp = stringAdapter.fromJson(reader)

					language = _tmp ?: throw Util.unexpectedNull(
						"language",
						"language",
						reader
					)
				}

				9 -> {
					val _tmp = mobileAdapter.fromJson(reader)

					mobile = _tmp ?: throw Util.unexpectedNull(
						"mobile",
						"mobile",
						reader
					)
				}

				10 -> {
					val _tmp = operatingSystemAdapter.fromJson(reader)

					os = _tmp ?: throw Util.unexpectedNull(
						"os",
						"os",
						reader
					)
				}

				11 -> {
					val _tmp = stringAdapter.fromJson(reader)

					platform = _tmp ?: throw Util.unexpectedNull(
						"platform",
						"platform",
						reader
					)
				}

				12 -> {
					val _tmp = nullableStringAdapter.fromJson(reader)

					referrer_url = _tmp
					referrer_url_set = true
				}

				13 -> {
					val _tmp = longAdapter.fromJson(reader)

					session_id = _tmp ?: throw Util.unexpectedNull(
						"session_id",
						"session_id",
						reader
					)
				}

				14 -> {
					val _tmp = nullableStringAdapter.fromJson(reader)

					src = _tmp
					src_set = true
				}

				15 -> {
					val _tmp = stringAdapter.fromJson(reader)

					user_agent = _tmp ?: throw Util.unexpectedNull(
						"user_agent",
						"user_agent",
						reader
					)
				}

				16 -> {
					val _tmp = nullableStringAdapter.fromJson(reader)

					user_id = _tmp
					user_id_set = true
				}

				17 -> {
					val _tmp = nullableStringAdapter.fromJson(reader)

					version = _tmp
					version_set = true
				}

				18 -> {
					val _tmp = nullableStringAdapter.fromJson(reader)

					visitor_id = _tmp
					visitor_id_set = true
				}
			}
		}
		reader.endObject()

		// Both defaulted parameters were read, so the primary constructor can be used
		if (mask0 == -10) {
			// -10 is -1 with bits 0 and 3 cleared, so both code and store were read. The cast of
			// code cannot fail because bit 0 is cleared only after a non-null code is assigned. A
			// missing action or currentTab throws missingProperty here.
			return WebViewCheckoutDrawerInteraction(
				code = code as String,
				action = action ?: throw Util.missingProperty("action", "action", reader),
				currentTab = currentTab ?: throw Util.missingProperty(
					"currentTab",
					"currentTab",
					reader
				),
				store = store
			).apply {
				if (campaign_set) {
					this.campaign = campaign
				}
				// Elvis keeps the constructed object's own value when the key was absent, since
				// these locals are null only in that case.
				this.client_ts = client_ts ?: this.client_ts
				this.device_id = device_id ?: this.device_id
				this.is_logged_in = is_logged_in ?: this.is_logged_in
				this.language = language ?: this.language
				this.mobile = mobile ?: this.mobile
				this.os = os ?: this.os
				this.platform = platform ?: this.platform
				if (referrer_url_set) {
					this.referrer_url = referrer_url
				}
				this.session_id = session_id ?: this.session_id
				if (src_set) {
					this.src = src
				}
				this.user_agent = user_agent ?: this.user_agent
				if (user_id_set) {
					this.user_id = user_id
				}
				if (version_set) {
					this.version = version
				}
				if (visitor_id_set) {
					this.visitor_id = visitor_id
				}
			}
		} else {
			// Otherwise use the synthetic defaults constructor, looked up once and cached
			val constructorRef = this.constructorRef ?: WebViewCheckoutDrawerInteraction::class.java.getDeclaredConstructor(
				String::class.java,
				SDataWebViewTabActionType::class.java,
				SDataWebViewCurrentTabType::class.java,
				NetworkSDataEvent.SdataStore::class.java,
				Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER
			).also { this.constructorRef = it }
			// The defaults constructor takes the four parameters, then the mask, then null for the
			// marker, and uses the default for each parameter whose bit is still set. Example:
			// only code read gives mask0 = -2, bit 3 stays set, so store takes its default and the
			// passed null is ignored.
			return constructorRef.newInstance(
				code,
				action ?: throw Util.missingProperty("action", "action", reader),
				currentTab ?: throw Util.missingProperty("currentTab", "currentTab", reader),
				store,
				mask0,
				null
			).apply {
				// Same property assignment as the primary-constructor branch, so changes to one
				// must be mirrored in the other.
				if (campaign_set) {
					this.campaign = campaign
				}
				this.client_ts = client_ts ?: this.client_ts
				this.device_id = device_id ?: this.device_id
				this.is_logged_in = is_logged_in ?: this.is_logged_in
				this.language = language ?: this.language
				this.mobile = mobile ?: this.mobile
				this.os = os ?: this.os
				this.platform = platform ?: this.platform
				if (referrer_url_set) {
					this.referrer_url = referrer_url
				}
				this.session_id = session_id ?: this.session_id
				if (src_set) {
					this.src = src
				}
				this.user_agent = user_agent ?: this.user_agent
				if (user_id_set) {
					this.user_id = user_id
				}
				if (version_set) {
					this.version = version
				}
				if (visitor_id_set) {
					this.visitor_id = visitor_id
				}
			}
		}
	}

	override fun toJson(
		writer: JsonWriter,
		value_: WebViewCheckoutDrawerInteraction?
	) {
		// Throws for null rather than writing a JSON null, so callers with nullable values need
		// the wrapper the message names.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		// Writes all 19 keys in options order, whether or not they were present when the object
		// was read; how a null value is emitted is left to the nullable adapters and the writer.
		writer.beginObject()
		writer.name("code")
		stringAdapter.toJson(writer, value_.code)

		writer.name("action")
		sDataWebViewTabActionTypeAdapter.toJson(writer, value_.action)

		writer.name("currentTab")
		sDataWebViewCurrentTabTypeAdapter.toJson(writer, value_.currentTab)

		writer.name("store")
		nullableSdataStoreAdapter.toJson(writer, value_.store)

		writer.name("campaign")
		nullableCampaignAdapter.toJson(writer, value_.campaign)

		writer.name("client_ts")
		longAdapter.toJson(writer, value_.client_ts)

		writer.name("device_id")
		stringAdapter.toJson(writer, value_.device_id)

		writer.name("is_logged_in")
		booleanAdapter.toJson(writer, value_.is_logged_in)

		writer.name("language")
		stringAdapter.toJson(writer, value_.language)

		writer.name("mobile")
		mobileAdapter.toJson(writer, value_.mobile)

		writer.name("os")
		operatingSystemAdapter.toJson(writer, value_.os)

		writer.name("platform")
		stringAdapter.toJson(writer, value_.platform)

		writer.name("referrer_url")
		nullableStringAdapter.toJson(writer, value_.referrer_url)

		writer.name("session_id")
		longAdapter.toJson(writer, value_.session_id)

		writer.name("src")
		nullableStringAdapter.toJson(writer, value_.src)

		writer.name("user_agent")
		stringAdapter.toJson(writer, value_.user_agent)

		writer.name("user_id")
		nullableStringAdapter.toJson(writer, value_.user_id)

		writer.name("version")
		nullableStringAdapter.toJson(writer, value_.version)

		writer.name("visitor_id")
		nullableStringAdapter.toJson(writer, value_.visitor_id)
		writer.endObject()
	}

	/**
	 * 54 is the exact result length: 21 characters for the prefix, 32 for the class name and 1 for
	 * the closing parenthesis.
	 */
	override fun toString(): String = buildString(54) {
		append("GeneratedJsonAdapter(")
		append("WebViewCheckoutDrawerInteraction")
		append(')')
	}
}
