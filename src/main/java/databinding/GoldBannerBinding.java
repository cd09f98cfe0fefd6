/*
 * Maps the gold banner layout's five views into the CardBinding2 base and keeps a FilterOptionItem
 * for other code to read. The view model is only stored: setViewModel sets no dirty bit and
 * requests no rebind, and executeBindings binds nothing. The only dirty-flag traffic is
 * invalidateAll setting bit 1 and executeBindings clearing it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.CardBinding2;
import app.explore3.FilterOptionItem;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of gold_banner, the Gold banner of the explore page: GoldBannerView fills its texts,
 * images and clicks itself.
 */
public class GoldBannerBinding extends CardBinding2 {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.button, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
    }

    private long mDirtyFlags = -1L;

    public GoldBannerBinding(View root, DataBindingComponent bindingComponent) {
        // Five ids fill slots 1 to 5, hence an array of six.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private GoldBannerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Views are passed in slot order, and the base constructor's parameter order must match
        // it.
        super(bindingComponent, root, (TextView) bindings[1], (ImageView) bindings[2], (Button) bindings[3],
                (ImageView) bindings[4], (TextView) bindings[5]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(FilterOptionItem viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(Object value) {
        // Any non-null value is cast, so a value of another type throws ClassCastException here
        // rather than returning false.
        setViewModel((FilterOptionItem) value);
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
