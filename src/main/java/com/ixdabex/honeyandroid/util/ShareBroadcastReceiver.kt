/*
 * Records a share-product analytics event after the system share chooser reports which app the
 * user picked, sending the chosen component and the product parsed from JSON in the intent.
 */
package com.ixdabex.honeyandroid.util

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.common.core.analytics.AnalyticsClient
import app.common.core.json.JsonProvider
import com.ixdabex.honeyandroid.sdata.SdataProduct
import com.ixdabex.honeyandroid.sdata.events.ProductDetailShareProduct

class ShareBroadcastReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent) {
    val component: ComponentName? = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT)
    // Null when the extra is absent, and the event then carries no product.
    val sdataProduct: SdataProduct? =
      intent.getStringExtra("sdata_product")?.let {
        JsonProvider.json.adapter(SdataProduct::class.java).fromJson(it)
      }

    // Also null when the chooser reported no component.
    val component_ = component?.toShortString()

    AnalyticsClient.trackEvent(
      ProductDetailShareProduct("application_tile", sdataProduct, component_))
  }
}
