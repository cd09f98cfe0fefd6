/*
 * Binds a StoreCouponItem to a coupon layout, filling the title, message, detail, footer and
 * confirm button inherited from DialogBinding2. setViewModel, onFieldChange and invalidateAll only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and updates just the views they cover. Bit 0x1 stands for the item, 0x2 for its loading LiveData
 * and 0x4 for a full refresh. Confirm clicks come back through onCallbackClick.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixdabex.honeyandroid.R;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.store.coupons.StoreCouponItem;
import app.store2.StoreDealFragment;
import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;
import callback.ClickCallback;

public final class CouponViewBinding extends DialogBinding2 implements ClickCallback.ClickCallbackListener {
    /**
     * Maps views that carry an id but no binding tag to their slot in the array built by
     * mapBindings.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * One listener is shared on the confirm button, and it forwards clicks with callback id 1.
     */
    public final ClickCallback mClickCallback;
    /**
     * Holds the pending-update bits, which the methods below change inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        // The background frame lands in slot 6, the last of the seven slots; the other slots come
        // from the layout's binding tags.
        CouponViewBinding.viewIndexMap.put(R.id.background, 6);
    }

    public CouponViewBinding(final View view, final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, CouponViewBinding.viewIndexMap));
    }

    private CouponViewBinding(final View view, final DataBindingComponent bindingComponent, final Object[] array) {
        // Slot 2 is the title, 5 the confirm button, 3 the message, 4 the detail line and 1 the
        // footer.
        super(bindingComponent, view, (TextView)array[2], (Button)array[5], (TextView)array[3], (TextView)array[4], (TextView)array[1]);
        final FrameLayout frameLayout = (FrameLayout)array[6];
        this.mDirtyFlags = -1L;
        this.titleView.setTag((Object)null);
        this.confirmButton.setTag((Object)null);
        this.messageView.setTag((Object)null);
        this.detailView.setTag((Object)null);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        this.footerView.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.mClickCallback = new ClickCallback(this, 1);
        // Sets the full-refresh bit, so the first executeBindings fills every view and attaches
        // the click listener.
        this.invalidateAll();
    }

    /**
     * n is the observed slot (0 the item, 1 the loading LiveData) and n2 the changed field id.
     * Only id 0, a whole-object change, marks the slot dirty and returns true to request a rebind.
     */
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b = false;
        switch (n) {
            default:
                return false;
            case 1: {
                final LiveData liveData = (LiveData)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                        b = true;
                    }
                    return b;
                }
                return b;
            }
            case 0: {
                final StoreCouponItem storeCouponItem = (StoreCouponItem)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        b = true;
                    }
                    return b;
                }
                return b;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x4 alone is enough: every mask in
            // executeBindings includes it.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final Object o) {
        this.setViewModel((StoreCouponItem)o);
        return true;
    }

    @Override
    public final void setViewModel(final StoreCouponItem viewModel) {
        // Registers the item in observable slot 0, so its later changes reach onFieldChange with n
        // equal to 0.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(59);
        this.requestRebind();
    }

    @Override
    public final void onCallbackClick(final int n) {
        // The id n is not checked because only one callback exists here, and a null item makes the
        // click do nothing.
        final StoreCouponItem viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.trackStoreClick();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and zeroed under the lock, so a change that arrives during binding
            // sets them again and causes another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final StoreCouponItem viewModel = this.viewModel;
        final long n = 0x7L & dirtyFlags;
        boolean enabled;
        StringResourceModel model2;
        long n2;
        StringResourceModel model;
        boolean z;
        boolean b3;
        if (n != 0L) {
            // Item-derived values are recomputed only under mask 0x5, the item bit or the full
            // bit. A loading-only change leaves them at defaults that are never applied below.
            if ((dirtyFlags & 0x5L) != 0x0L) {
                boolean b;
                if (viewModel != null) {
                    enabled = viewModel.enabled;
                    final StoreDealFragment storeDeal = viewModel.storeDeal;
                    // For the message, a hidden deal shows the exclusive-coupon string and a blank
                    // description the promo-code string. Otherwise the model carries the raw
                    // description with resource id 0.
                    if (storeDeal.getHidden()) {
                        model2 = new StringResourceModel(R.string.web_checkout_coupon_view_exclusive_coupon, null, null, null, false, null, null, false);
                    }
                    else if (kotlin.text.StringsKt.isBlank(storeDeal.getDescription())) {
                        model2 = new StringResourceModel(R.string.web_checkout_coupon_view_promo_code, null, null, null, false, null, null, false);
                    }
                    else {
                        final String description = storeDeal.getDescription();
                        model2 = new StringResourceModel(0, null, null, null, false, description, null, false);
                    }
                    // The detail line is shown only when the item does not report zero cashback.
                    b = viewModel.hasZeroCashback;
                    final Object appliedLastTs = viewModel.storeDeal.getAppliedLastTs();
                    if (appliedLastTs != null) {
                        // longValueExact throws ArithmeticException for a fractional or
                        // out-of-range timestamp. A null timestamp becomes 0, which later leaves
                        // the detail text empty.
                        n2 = ((BigDecimal)appliedLastTs).longValueExact();
                    }
                    else {
                        n2 = 0L;
                    }
                    final StoreDealFragment storeDeal2 = viewModel.storeDeal;
                    // For the footer, a hidden deal shows a fixed resource string; otherwise it
                    // shows the deal code upper-cased with the device's default locale.
                    if (storeDeal2.getHidden()) {
                        model = new StringResourceModel(R.string.web_checkout_coupon_view_honeycoupon, null, null, null, false, null, null, false);
                    }
                    else {
                        final String code = storeDeal2.getCode();
                        final Locale default1 = Locale.getDefault();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(default1, "getDefault()");
                        final String upperCode = code.toUpperCase(default1);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCode, "this as java.lang.String).toUpperCase(locale)");
                        model = new StringResourceModel(0, null, null, null, false, upperCode, null, false);
                    }
                }
                else {
                    n2 = 0L;
                    model = null;
                    enabled = false;
                    model2 = null;
                    b = false;
                }
                z = !b;
            }
            else {
                n2 = 0L;
                z = false;
                model = null;
                enabled = false;
                model2 = null;
            }
            // The loading LiveData is re-registered whenever any bit in 0x7 is set, so slot 1
            // follows the current item. A null or unset value unboxes to false.
            final LiveData loading = (viewModel != null) ? viewModel.loading : null;
            this.updateLiveDataRegistration(1, loading);
            b3 = ViewDataBinding.safeUnbox((loading != null) ? (Boolean)loading.getValue() : null);
        }
        else {
            n2 = 0L;
            b3 = false;
            z = false;
            model = null;
            enabled = false;
            model2 = null;
        }
        if (n != 0x0L) {
            // The title view is visible exactly while loading is true.
            ViewBindings.bindVisible(this.titleView, b3);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // The click listener is attached only on a full refresh, since the same callback
            // object serves every item.
            this.confirmButton.setOnClickListener(this.mClickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            this.confirmButton.setEnabled(enabled);
            ViewBindings.bindStringModel(this.messageView, model2);
            ViewBindings.bindVisible(this.detailView, z);
            final TextView detailView = this.detailView;
            final Long n3 = n2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailView, "textView");
            String lastUsedText = "";
            if (n3 != null && n3 > 0L) {
                final long longValue = n3;
                final Context context = detailView.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "textView.context");
                // This is the elapsed time since last use in milliseconds; a future timestamp
                // gives a negative value and so no label.
                final long n4 = new Date().getTime() - longValue;
                final int n5 = (int)TimeUnit.MILLISECONDS.toMinutes(n4);
                String relativeTimeString;
                // Under one minute gives no label, and 1 to 59 minutes use the minutes plural.
                // Larger spans round to hours, then to days once the hours reach 24. For example,
                // 90 minutes rounds 1.5 to 2 hours, and 1410 minutes gives 23.5, then 24 hours,
                // then 1 day.
                if (n5 <= 0) {
                    relativeTimeString = null;
                }
                else if (n5 >= 60) {
                    final int d0 = Math.round(n5 / 60.0f);
                    if (d0 >= 24) {
                        final int d2 = Math.round(d0 / 24.0f);
                        relativeTimeString = context.getResources().getQuantityString(R.plurals.days, d2, new Object[] { d2 });
                    }
                    else {
                        relativeTimeString = context.getResources().getQuantityString(R.plurals.hours, d0, new Object[] { d0 });
                    }
                }
                else {
                    relativeTimeString = context.getResources().getQuantityString(R.plurals.minutes, n5, new Object[] { n5 });
                }
                if (relativeTimeString != null) {
                    // The relative span is inserted into the last-used label; without a span the
                    // text stays empty.
                    final String string = detailView.getContext().getResources().getString(R.string.web_checkout_coupon_last_used_label, new Object[] { relativeTimeString });
                    if (string != null) {
                        lastUsedText = string;
                    }
                }
                detailView.setText((CharSequence)lastUsedText);
            }
            else {
                detailView.setText((CharSequence)"");
            }
            ViewBindings.bindStringModel(this.footerView, model);
        }
    }

    public static CouponViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (CouponViewBinding) inflateInternal(inflater, R.layout.store_coupon_view, parent, attachToParent, null);
    }
}
