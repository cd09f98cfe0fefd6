/*
 * Lists the source pages as enum constants; @Json makes Moshi read and write each one as a JSON
 * string identical to its constant name.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.events

import com.squareup.moshi.Json

enum class SourcePage {

    @Json(name = "pp_offers_transaction_history")
    pp_offers_transaction_history,

    @Json(name = "pp_home_page")
    pp_home_page,

    @Json(name = "shoppinghub_mainfeed_page")
    shoppinghub_mainfeed_page,

    @Json(name = "shoppinghub_list_page")
    shoppinghub_list_page,

    @Json(name = "shoppinghub_storedetails_page")
    shoppinghub_storedetails_page

}
