/*
 * Receives attribution callbacks from the AppsFlyer SDK and turns them into app-open analytics,
 * stored referral values and an optional deep link launch. Both failure callbacks and every call
 * to handleAttributionData mark the app open as pending on SdataTracker and send it. A conversion
 * success only does this for a non-organic first launch; organic installs, later launches and
 * missing data just log. Install conversion data arrives as a map of arbitrary values, so only its
 * string entries are copied before handling, while app-open attribution data is passed straight
 * through.
 */
package listeners

import analytics.SdataTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.repository.AppPreferencesImpl
import com.appsflyer.AppsFlyerConversionListener
import com.ixdabex.honeyandroid.sdata.events.CheckoutDeeplink
import logging.Logger2

internal class AppsFlyerListener(val context: Context) : AppsFlyerConversionListener {

    fun handleAttributionData(conversionData: Map<String, String>) {

        // Mark the app open event as pending and send it
        SdataTracker.instance.appOpenPending = true
        SdataTracker.sendAppOpen()

        // An empty map returns here with the app-open event already sent; only the referral and
        // deep link steps are skipped.
        if (conversionData.isEmpty()) {
            return
        }

        // Referral values from the attribution data
        val referralVisitor = conversionData["visitor_id"]
        val country = conversionData["c"]
        val ref_token = conversionData["ref_token"]

        // Absent or blank values are skipped, so they never replace a value already stored in the
        // preferences.
        if (!referralVisitor.isNullOrBlank())
            AppPreferencesImpl.getInstance().setVisitorId(referralVisitor)
        if (!country.isNullOrBlank())
            AppPreferencesImpl.getInstance().setCampaignId(country)
        if (!ref_token.isNullOrBlank())
            AppPreferencesImpl.getInstance().setReferralToken(ref_token)

        val deeplink = conversionData["af_dp"]

        deeplink?.let {
            // Only open the deeplink when one is present
            SdataTracker.fillAndSend(CheckoutDeeplink(it))
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))

            // NEW_TASK is needed because the context passed in may not be an Activity; together
            // with CLEAR_TASK, any existing task is cleared before the deep link activity starts.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )

            context.startActivity(intent)
        }
    }

    override fun onAppOpenAttribution(conversionData: MutableMap<String, String>) {
        handleAttributionData(conversionData)
    }

    override fun onAttributionFailure(errorMessage: String) {
        val msg = "error getting Attribution data : " + errorMessage
        SdataTracker.instance.appOpenPending = true
        SdataTracker.sendAppOpen()
        Logger2.error(msg)
    }

    override fun onConversionDataFail(errorMessage: String?) {
        val msg = "error getting Install Conversion data" + ": " + errorMessage
        SdataTracker.instance.appOpenPending = true
        SdataTracker.sendAppOpen()
        Logger2.error(msg)
    }

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        if (conversionData.isNullOrEmpty()) {
            Logger2.debug("AppsFlyerListener Conversion: No conversionData found.")
        } else {
            // Any status other than the exact string Non-organic, including a missing one, takes
            // the organic branch and is not handled.
            if (conversionData!!.get("af_status") == "Non-organic") {

                Logger2.debug("AppsFlyerListener " + "Conversion: non-organic install.")

                // toString() lets both a Boolean true and the string "true" match; a missing key
                // becomes "null" and is treated as not a first launch.
                if (conversionData.get("is_first_launch").toString() == "true") {
                    Logger2.debug("AppsFlyerListener " + "Conversion: First Launch.")

                    val conversionDataMap: MutableMap<String, String> = mutableMapOf()
                    for ((key, value) in conversionData.entries) {
                        // Non-string values such as a Boolean is_first_launch are dropped, since
                        // handleAttributionData only accepts string values.
                        if (value is String) {
                            conversionDataMap[key] = value
                        }
                    }
                    this.handleAttributionData(conversionDataMap)

                } else {
                    Logger2.debug("AppsFlyerListener " + "Conversion: Not First Launch.")
                }
            } else {
                Logger2.debug("AppsFlyerListener " + "Conversion: This is an organic install.")
            }
        }
    }
}
