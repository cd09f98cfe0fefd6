package com.ixdabex.honeyandroid.sdata.events

import analytics2.EntityType
import analytics2.InteractionType
import analytics2.OfferEvent
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

/** SData events for notification cards. */
object NotificationCard {

    /** Notification Click SData event. */
    @JsonClass(generateAdapter = true)
    data class Click(
        /**
         * The Notification Content to be Displayed
         */
        val notification_type: EntityType = EntityType.PRODUCT,
        val notification_template: OfferEvent = OfferEvent.PRICE_DROP,
        /**
         * Position in the list of all push notifications
         */
        val notification_position: Int = 0,
        /**
         * What type of action was taken
         */
        val action: InteractionType = InteractionType.CLICK,
        /**
         * Causes of the notification
         */
        val sub_src: String = "updates_page",
        /**
         * Unique app code constant for notification card in updates page
         */
        val code: String = "app010202",
    ) : SdataEvent()

    /** Notification View SData event. */
    @JsonClass(generateAdapter = true)
    data class View(
        /**
         * The Notification Content to be Displayed
         */
        val notification_type: EntityType = EntityType.PRODUCT,
        val notification_template: OfferEvent = OfferEvent.PRICE_DROP,
        /**
         * Position in the list of all push notifications
         */
        val notification_position: Int = 0,
        /**
         * Causes of the notification
         */
        val sub_src: String = "updates_page",
        /**
         * Unique app code constant for notification card in updates page
         */
        val code: String = "app010201",
    ) : SdataEvent()
}
