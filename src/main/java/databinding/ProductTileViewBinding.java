/*
 * Binds a ProductTileViewModel to the tile's text and visibility. Five LiveData sources (product,
 * store name, two price strings and discount visibility) are registered under local field ids 0 to
 * 4. Their changes arrive in onFieldChange, which sets bit 1 << id. Bit 32 marks a new view model
 * and bit 64 a full invalidation. executeBindings tests one mask per source, so a single LiveData
 * update rebinds only the view that depends on it, while a new model or an invalidation rebinds
 * them all.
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
import androidx.lifecycle.LiveData;
import app.productTile.ProductTileViewModel;
import app.ui.common2.ViewBindings;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.api.honey.model.Product;
import com.ixdabex.honeyandroid.ui.components.product.priveTra.PriveTraView;

/**
 * Binding of product_tile_view: a product tile with its image, title, store, current price, list
 * price (shown when discounted), offer badge, variant info and save button. The view loads the
 * image and styles the prices.
 */
public class ProductTileViewBinding extends ViewDataBinding {
    /**
     * Values are slot indices in the mapBindings array, read back in the constructor in the same
     * order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.review_count_view, 1);
        sViewsWithIds.put(R.id.product_tile_image, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.wishlist_button, 4);
        sViewsWithIds.put(R.id.badge_view, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.store_name, 7);
        sViewsWithIds.put(R.id.price_view, 8);
        sViewsWithIds.put(R.id.original_price_view, 9);
    }

    public final TextView reviewCountView;
    public final ImageView productTileImage;
    public final ImageView imageView;
    public final ImageView wishlistButton;
    public final PriveTraView badgeView;
    public final TextView title;
    public final TextView storeName;
    public final TextView priceView;
    public final TextView originalPriceView;
    private ProductTileViewModel viewModel;
    private long mDirtyFlags = -1L;

    public ProductTileViewBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ProductTileViewBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Five local fields, matching the LiveData registration ids 0 to 4 used in
        // executeBindings.
        super(bindingComponent, root, 5);
        this.reviewCountView = (TextView) bindings[1];
        this.productTileImage = (ImageView) bindings[2];
        this.imageView = (ImageView) bindings[3];
        this.wishlistButton = (ImageView) bindings[4];
        this.badgeView = (PriveTraView) bindings[5];
        this.title = (TextView) bindings[6];
        this.storeName = (TextView) bindings[7];
        this.priceView = (TextView) bindings[8];
        this.originalPriceView = (TextView) bindings[9];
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
        synchronized (this) {
            // Bit 32 is part of every mask below, so a new model refreshes every view and
            // re-registers all five LiveData sources.
            mDirtyFlags |= 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(Object value) {
        setViewModel((ProductTileViewModel) value);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProductTileViewModel viewModel = this.viewModel;
        // 97 is 64 + 32 + 1: an invalidation, a new model or a product change. Registering again
        // with the current LiveData, or null, moves the observer off a previous model's data.
        if ((dirtyFlags & 97L) != 0) {
            LiveData<Product> product = viewModel != null ? viewModel.getProductData() : null;
            updateLiveDataRegistration(0, product);
            Product value = product != null ? product.getValue() : null;
            // A null model, LiveData or product sets the title to null.
            TextViewBindingAdapter.setText(title, value != null ? value.getTitle() : null);
        }
        // 98 is 64 + 32 + 2. For example, when only the store name emits, onFieldChange sets 2; 2
        // fails the masks 97, 100, 104, 112 and 96, so only this block runs.
        if ((dirtyFlags & 98L) != 0) {
            LiveData<String> store = viewModel != null ? viewModel.getStoreNameData() : null;
            updateLiveDataRegistration(1, store);
            TextViewBindingAdapter.setText(storeName, store != null ? store.getValue() : null);
        }
        if ((dirtyFlags & 100L) != 0) {
            // The discount LiveData feeds priceView, while getPriceData below feeds
            // originalPriceView.
            LiveData<String> current = viewModel != null ? viewModel.getDiscountData() : null;
            updateLiveDataRegistration(2, current);
            TextViewBindingAdapter.setText(priceView, current != null ? current.getValue() : null);
        }
        if ((dirtyFlags & 104L) != 0) {
            LiveData<String> list = viewModel != null ? viewModel.getPriceData() : null;
            updateLiveDataRegistration(3, list);
            TextViewBindingAdapter.setText(originalPriceView, list != null ? list.getValue() : null);
        }
        if ((dirtyFlags & 112L) != 0) {
            LiveData<Boolean> discounted = viewModel != null ? viewModel.getVisibilityData() : null;
            updateLiveDataRegistration(4, discounted);
            // safeUnbox turns a null Boolean into false, so a missing model or value passes false.
            ViewBindings.bindVisible(originalPriceView, safeUnbox(discounted != null ? discounted.getValue() : null));
        }
        // 96 has no LiveData bit. The droplist flags are plain getters, re-read only on a new
        // model or an invalidation, and skipped entirely when the model is null.
        if ((dirtyFlags & 96L) != 0 && viewModel != null) {
            ViewBindings.bindVisible(wishlistButton, viewModel.isDroplist());
            ViewBindings.bindVisible(imageView, viewModel.isNotDroplist());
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
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Shifts by the registration id, so ids 0 to 4 map to bits 1, 2, 4, 8 and 16, which
            // never overlap 32 or 64.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
