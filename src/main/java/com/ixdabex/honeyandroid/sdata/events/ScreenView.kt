/*
 * Defines the screen-view event on top of SdataEvent's shared fields. It holds the previous
 * screen, how long that screen was shown, and an event code that defaults to "app001000".
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
/**
 * An event sent to track a screen within the mobile app.
 */
class ScreenView constructor(
  val previous_screen: String,
  val prevscreen_duration: Long,
  val code: String = "app001000"
) : SdataEvent() {
  /**
   * Only the three constructor properties are compared and hashed; fields inherited from
   * SdataEvent play no part, so events differing only there are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ScreenView) return false

    if (this.previous_screen != other.previous_screen) return false
    if (this.prevscreen_duration != other.prevscreen_duration) return false
    if (this.code != other.code) return false

    return true
  }

  override fun hashCode(): Int {
    var result = previous_screen.hashCode()
    result = 31 * result + prevscreen_duration.hashCode()
    result = 31 * result + code.hashCode()
    return result
  }

  override fun toString(): String {
    return "ScreenView(previous_screen=$previous_screen, prevscreen_duration=$prevscreen_duration, code=$code)"
  }
}
