/*
 * Binds a droplist collection card: the title view shows the collection id, and three image views
 * load the view model's first three product images. The item count text view is exposed for the
 * caller and not bound here. A new view model sets bit 1 of mDirtyFlags and a full invalidate sets
 * bit 2. executeBindings writes all four views when either bit is set and a view model is present.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.droplist2.DroplistCollectionItem;
import com.ixdabex.honeyandroid.R;
import ui.ImageViewExtKt;

/**
 * Binding of droplist_collection_items: a droplist collection, its name, the images of its first
 * products and its item count (set by the view).
 */
public class DroplistCollectionItemsBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_count_text, 1);
        sViewsWithIds.put(R.id.collection_title, 2);
        sViewsWithIds.put(R.id.product_image_1, 3);
        sViewsWithIds.put(R.id.product_image_2, 4);
        sViewsWithIds.put(R.id.product_image_3, 5);
    }

    public final TextView itemCountText;
    public final TextView collectionTitle;
    public final ImageView productImage1;
    public final ImageView productImage2;
    public final ImageView productImage3;
    public DroplistCollectionItem viewModel;
    private long mDirtyFlags = -1L;

    public DroplistCollectionItemsBinding(View root, DataBindingComponent bindingComponent) {
        // There are six views: the root at index 0 and the five ids of sViewsWithIds at indexes 1
        // to 5.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DroplistCollectionItemsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // There are no observable local fields; the view model's values are read once per rebind
        // and not watched.
        super(bindingComponent, root, 0);
        this.itemCountText = (TextView) bindings[1];
        this.collectionTitle = (TextView) bindings[2];
        this.productImage1 = (ImageView) bindings[3];
        this.productImage2 = (ImageView) bindings[4];
        this.productImage3 = (ImageView) bindings[5];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static DroplistCollectionItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (DroplistCollectionItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.droplist_collection_items, parent, attachToParent, null);
    }

    public DroplistCollectionItem getViewModel() {
        return viewModel;
    }

    public void setViewModel(DroplistCollectionItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(Object value) {
        setViewModel((DroplistCollectionItem) value);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DroplistCollectionItem viewModel = this.viewModel;
        // 3 covers both bits, so a new view model or an invalidate rebinds. With a null view model
        // the views keep their previous content instead of being cleared.
        if ((dirtyFlags & 3L) != 0 && viewModel != null) {
            TextViewBindingAdapter.setText(collectionTitle, viewModel.getCollectionId());
            // Each image slot takes the product image getter with its own number, 1 to 3 in order.
            ImageViewExtKt.loadImage(productImage1, viewModel.getProductImage1());
            ImageViewExtKt.loadImage(productImage2, viewModel.getProductImage2());
            ImageViewExtKt.loadImage(productImage3, viewModel.getProductImage3());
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
            // Bit 2 is enough here, because executeBindings only tests against 3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes inside the view model show only after setViewModel is
        // called again.
        return false;
    }
}
