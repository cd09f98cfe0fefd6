/*
 * Concrete binding for a LinearLayout that holds a title TextView and a RecyclerView. It binds no
 * variables, so pendingFlags only records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

public final class CarouselBinding2 extends RecyclerTextBinding
{
    /**
     * Maps the two child view ids to their slots in the array that mapBindings returns; slot 0
     * holds the root LinearLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long pendingFlags;
    
    static {
        CarouselBinding2.viewIds.put(R.id.carousel_collection_title, 1);
        CarouselBinding2.viewIds.put(R.id.carousel_scroll_area, 2);
    }
    
    public CarouselBinding2(final View view, final androidx.databinding.DataBindingComponent bindingComponent) {
        // Asks mapBindings for three slots: the root, the title and the scroll area.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, CarouselBinding2.viewIds));
    }
    
    private CarouselBinding2(final View view, final androidx.databinding.DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1], (RecyclerView) bindings[2]);
        // The -1 set here is replaced at the end of the constructor, when invalidateAll sets the
        // flag to 1 and requests a rebind.
        this.pendingFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final boolean setVariable(final Object o) {
        // Accepts any object, stores nothing and always reports success.
        return true;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return false;
    }
}
