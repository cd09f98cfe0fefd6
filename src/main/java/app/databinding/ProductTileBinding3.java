/*
 * Concrete binding for a layout whose root LinearLayout holds one ProductTileView. The constructor
 * maps the inflated views into a two-slot array, passes the root and the tile view to
 * ProductTileBinding2, tags the root with this binding and schedules a first bind. Dirty bits
 * record pending work: invalidateAll sets bit 1, and a view-model change on slot 0 sets bit 0.
 * executeBindings clears the bits without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.productTile.ProductTileViewModel;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.product.productTile.ProductTileView;

public final class ProductTileBinding3 extends ProductTileBinding2
{
    /**
     * Maps view ids that have no binding expressions to their slot in the mapBindings array. Here
     * product_tile_view goes to slot 1, and slot 0 is the root.
     */
    public static final SparseIntArray indexByViewId;
    /**
     * The initial -1 sets every bit; the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;

    static {
        indexByViewId = new SparseIntArray();
        ProductTileBinding3.indexByViewId.put(R.id.product_tile_view, 1);
    }

    public ProductTileBinding3(final View view, final androidx.databinding.DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, ProductTileBinding3.indexByViewId));
    }

    private ProductTileBinding3(final View view, final androidx.databinding.DataBindingComponent component, Object[] array) {
        super(component, view, (LinearLayout)array[0], (ProductTileView)array[1]);
        // Clearing the root's tag removes the layout tag used during mapping. The R.id.dataBinding
        // tag then lets this binding be looked up from its root view.
        this.container.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final Object o) {
        // The argument is cast, so a non-null object of another type throws ClassCastException;
        // nothing is stored or marked dirty, and the call returns true.
        final ProductTileViewModel productTileViewModel = (ProductTileViewModel)o;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        final ProductTileViewModel productTileViewModel = (ProductTileViewModel)o;
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
