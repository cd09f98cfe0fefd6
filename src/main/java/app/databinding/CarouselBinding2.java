package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

/**
 * Holds no bound data. h() only clears the flags, and t() never reports a change.
 */
public final class CarouselBinding2 extends RecyclerTextBinding
{
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long pendingFlags;
    
    static {
        // These indexes must match the bindings[1] and bindings[2] casts in the constructor. Index
        // 0 is the root LinearLayout.
        CarouselBinding2.viewIds.put(R.id.carousel_collection_title, 1);
        CarouselBinding2.viewIds.put(R.id.carousel_scroll_area, 2);
    }
    
    public CarouselBinding2(final View view, final androidx.databinding.f_2 bindingComponent) {
        // 3 slots: the root plus the two mapped views.
        this(view, bindingComponent, ViewDataBinding.s(bindingComponent, view, 3, null, CarouselBinding2.viewIds));
    }
    
    private CarouselBinding2(final View view, final androidx.databinding.f_2 bindingComponent, final Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1], (RecyclerView) bindings[2]);
        this.pendingFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.q();
    }
    
    @Override
    public final boolean B(final Object o) {
        // Accepts any object, including null, and ignores it.
        return true;
    }
    
    @Override
    public final void h() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }
    
    @Override
    public final boolean o() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }
    
    @Override
    public final void q() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        this.w();
    }
    
    @Override
    public final boolean t(final int localFieldId, final int fieldId, final Object o) {
        return false;
    }
}
