/*
 * Holds the two views of a store sale carousel, its title and its scrolling list, for code that
 * fills them directly. mapBindings builds a three-slot array in which sViewsWithIds places the
 * title at 1 and the scroll area at 2. The private constructor copies those slots into the public
 * final fields. The layout declares no variables, so rebinding only resets the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of store_sale_carousel, the carousel of a store sale.
 */
public class StoreSaleCarouselBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.store_sale_carousel_title, 1);
        sViewsWithIds.put(R.id.store_sale_carousel_scroll_area, 2);
    }

    /**
     * Public and final because callers set the title text themselves; executeBindings writes
     * nothing to it.
     */
    public final TextView storeSaleCarouselTitle;
    public final RecyclerView storeSaleCarouselScrollArea;

    private long mDirtyFlags = -1L;

    public StoreSaleCarouselBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private StoreSaleCarouselBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts throw ClassCastException if the views at those ids in the layout are of other
        // types.
        storeSaleCarouselTitle = (TextView) bindings[1];
        storeSaleCarouselScrollArea = (RecyclerView) bindings[2];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static StoreSaleCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (StoreSaleCarouselBinding) ViewDataBinding.inflateInternal(inflater, R.layout.store_sale_carousel, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(Object value) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to write, so running the bindings only marks them as done.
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
