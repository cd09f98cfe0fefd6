/*
 * Backs one store deal row: it exposes loading, enabled and zero-cashback state for binding,
 * identifies rows by deal id, and on click runs the supplied callback and sends a coupon-copy
 * analytics event. trackStoreClick ignores hidden deals, then sets loading to true, calls onClick,
 * and builds and enqueues the event, in that order.
 */
package app.store.coupons

import analytics.CopyAction
import analytics.CouponSurface
import analytics.SdataTracker
import androidx.databinding.BaseObservable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapter.Item
import app.deals.mapping.CouponUtils
import logging.Logger2 as Logger
import app.store2.StoreDealFragment
import app.store2.StoreFragment2
import com.ixdabex.honeyandroid.sdata.events.WebViewCouponClick
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import org.koin.core.context.GlobalContext
import sdata.SDataJsonHolder

class StoreCouponItem(private val coupon: StoreFragment2,
                      @JvmField val storeDeal: StoreDealFragment,
                      private val onClick: (StoreDealFragment) -> Unit) : BaseObservable(), Item {

    private val _loading = MutableLiveData(false)
    @JvmField val loading: LiveData<Boolean> = _loading

    /**
     * Fixed when the item is built from hidden, so a deal whose visibility changes needs a new
     * item.
     */
    @JvmField val enabled = !storeDeal.hidden
    /**
     * True only when appliedLastTs is exactly 0.
     */
    @JvmField val hasZeroCashback = storeDeal.appliedLastTs == 0L

    override fun isSameItem(item: Item): Boolean {
        // Rows match by dealId alone, so an edited deal with the same id counts as the same row.
        return item is StoreCouponItem && storeDeal.dealId == item.storeDeal.dealId
    }

    /**
     * The whole deal is compared, so a change to any deal field marks the row changed.
     */
    override fun isSameContent(item: Item, contentsChanged: Boolean): Boolean {
        return item is StoreCouponItem && storeDeal == item.storeDeal
    }

    fun trackStoreClick() {
        if (storeDeal.hidden) {
            return
        }

        // Loading only moves from false to true here; nothing in this class sets it back.
        if (_loading.value == false) {
            _loading.value = true
        }

        onClick(storeDeal)

        // The event carries a one-element list holding this deal's code.
        val codes = listOf(storeDeal.code)
        val storeId = CouponUtils.getStoreId(coupon)
        val store = NetworkSDataEvent.SdataStore(storeId, CouponUtils.getStoreName(coupon))
        val click = WebViewCouponClick(CopyAction.COPY, codes, CouponSurface.WEBVIEW_DRAWER, store)

        // Serialize the configured event and hand it to the tracker's client; an empty payload is sent on failure
        val client = GlobalContext.get().get<SdataTracker>().networkSDataRepository
        val json = try {
            client.enrichEvent(click)
            SDataJsonHolder.moshi.adapter(WebViewCouponClick::class.java).toJson(click)
        } catch (e: Throwable) {
            Logger.error(e)
            ""
        }
        client.enqueueEvent(json)
    }
}
