/*
 * Event recording an action taken on a named setting, with a fixed default code.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsInteraction constructor(
  val action: String,
  val setting: String,
  val code: String = "app011006"
) : SdataEvent() {
  /**
   * Maps true to action "enabled" and false to "disabled", leaving code at its default.
   */
  constructor(setting: String, enabled: Boolean) : this(
      action = if (enabled) "enabled" else "disabled",
      setting = setting)

}
