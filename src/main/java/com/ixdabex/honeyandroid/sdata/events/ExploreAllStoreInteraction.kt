/*
 * Describes an explore-all store interaction event as an SdataEvent with Moshi JSON support,
 * carrying the chosen tab and lists of tab options.
 */
package com.ixdabex.honeyandroid.sdata.events

import android.os.Parcelable
import com.ixdabex.honeyandroid.sdata.SdataEvent
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExploreAllStoreInteraction(
    val action: String,
    val sub_action: String? = null,
    val sub_src: String? = null,
    val tab: Tab?,
    val tab_option: List<TabOption>? = null,
    val tab_option_result: List<TabOption>? = null,
    val code: String = "app010011"
) : SdataEvent() {

  @JsonClass(generateAdapter = true)
  data class Tab(
      val name: String?,
      val position: Int?
  )

  @Parcelize
  @JsonClass(generateAdapter = true)
  data class TabOption(
      val following: Boolean? = null,
      val name: String,
      val position: Int,
      val id: String,
      val type: String
  ) : Parcelable
}
