/*
 * Handles the broadcast sent once a user picks a target in a share chooser. It reads the picked
 * app and the product JSON from the intent, then sends one ProductDetailShareProduct event through
 * SdataTracker.
 */
package com.ixdabex.honeyandroid.util.broadcastReceivers

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import analytics.SdataTracker
import com.ixdabex.honeyandroid.sdata.SdataProduct
import com.ixdabex.honeyandroid.sdata.events.ProductDetailShareProduct
import app.sdata.json.MoshiProvider

// This Broadcast Receiver gets the selected option of a Share menu and fires the ProductDetailShareProduct Sdata

class ShareBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val chosenComponent: ComponentName? = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT)
        // The picked component becomes the channel in short string form, or null when the extra is
        // absent.
        val shareChannel = chosenComponent?.toShortString()
        val skuChosenSdataString: String? = intent.getStringExtra("sData_product")

        // A missing product extra leaves skuData null, and the event is still sent.
        val skuData = skuChosenSdataString?.let { MoshiProvider.moshi.adapter(SdataProduct::class.java).fromJson(it) }
        SdataTracker.fillAndSend(ProductDetailShareProduct(element_clicked = "application_tile", product = skuData, channel =shareChannel))
    }
}
