package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ReviewTextBinding;
import app.ui.common2.ViewBindings;
import com.ixdabex.honeyandroid.R;
import melretix.MelreTixItem;
import ui.ImageViewExtKt;

/**
 * Binding of store_deals_overview_view: the store's logo, name, coupon count, cash-back and coupon
 * success texts; a tap on the card opens the store.
 */
public class StoreDealsOverviewViewBinding extends ReviewTextBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.coupon_success_label, 6);
        sViewsWithIds.put(R.id.column_guideline, 7);
        sViewsWithIds.put(R.id.honey_gold_label, 8);
        sViewsWithIds.put(R.id.info_button, 9);
    }

    private long mDirtyFlags = -1L;

    public StoreDealsOverviewViewBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private StoreDealsOverviewViewBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[6], (ImageView) bindings[1], (TextView) bindings[8], (View) bindings[9]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        root.setOnClickListener(v -> {
            MelreTixItem item = mReview;
            if (item != null) {
                item.getOnStoreClick().invoke(item.getStore().getStoreId());
            }
        });
        invalidateAll();
    }

    @Override
    public void setReview(MelreTixItem review) {
        this.mReview = review;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(Object value) {
        setReview((MelreTixItem) value);
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        MelreTixItem item = mReview;
        if (item != null) {
            ImageViewExtKt.loadImage(imageView, item.getSubtitle().getValue());
            firstText.setText(item.getTitle().getValue());
            secondText.setText(item.getBadge().getValue());
            ViewBindings.bindStringModel(fourthText, item.getCouponText());
            ViewBindings.bindStringModel(fifthText, item.getGoldText());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
