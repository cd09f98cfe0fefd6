package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.productTile.ProductTileViewModel;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of product_tile_view: a product tile with its review count.
 */
public class ProductTileViewBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.review_count_view, 1);
    }

    public final TextView reviewCountView;
    public ProductTileViewModel viewModel;
    private long mDirtyFlags = -1L;

    public ProductTileViewBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ProductTileViewBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.reviewCountView = (TextView) bindings[1];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ProductTileViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ProductTileViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_tile_view, parent, attachToParent, null);
    }

    public ProductTileViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ProductTileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(Object value) {
        setViewModel((ProductTileViewModel) value);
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
