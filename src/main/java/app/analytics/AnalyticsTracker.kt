package app.analytics

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.ui.common2.StringResourceModel
import bits.CollectionUtils
import com.ixdabex.honeyandroid.api.honey.model.StoreCashbackOffer
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixdabex.honeyandroid.room.AppDatabase
import okhttp3.Authenticator

/** Holds the event queue's database, built once by HoneyApplication, and the API client's authenticator. */
object AnalyticsTracker {
    /** The in-app browser's analytics event flows, kept for the host app's collectors. */
    val eventFlows = mutableListOf<kotlinx.coroutines.flow.SharedFlow<*>>()

    fun register(flow: kotlinx.coroutines.flow.SharedFlow<*>) { eventFlows.add(flow) }

    @Volatile
    var database: AppDatabase? = null

    /** No token-refresh authenticator is in the sources: a 401 is returned to the caller as is. */
    val trackingInterceptor: Authenticator = Authenticator.NONE

    /** Reports the resumed fragment, by its class name, as the current screen to Firebase Analytics. */
    fun trackScreen(fragment: Fragment) = FirebaseAnalytics.getInstance(fragment.requireContext())
        .setCurrentScreen(fragment.requireActivity(), fragment.javaClass.simpleName, null)

    /** A store's gold offer as text: flat fee (one value or a range), fixed rate, else percent range; [emptyRes] when inactive. */
    fun cashbackText(offer: StoreCashbackOffer?, storeId: String, @StringRes flatRes: Int, @StringRes fixedRes: Int,
                     @StringRes rangeRes: Int, @StringRes emptyRes: Int): StringResourceModel = when {
        offer == null || !offer.active -> StringResourceModel(emptyRes)
        offer.isFlatFee && offer.minFlatFee == offer.maxFlatFee -> StringResourceModel(flatRes, CollectionUtils.formatPoints(offer.maxFlatFee))
        offer.isFlatFee -> StringResourceModel(rangeRes, CollectionUtils.formatPoints(offer.minFlatFee), CollectionUtils.formatPoints(offer.maxFlatFee))
        (offer.fixedRatePercent ?: 0.0) > 0.0 -> StringResourceModel(fixedRes, "${offer.fixedRatePercent}%")
        else -> StringResourceModel(rangeRes, "${offer.minPercent}%", "${offer.maxPercent}%")
    }
}
