/*
 * Binds the price-range layout, with its header, min and max labels and range slider; it has no
 * variables or expressions. The constructor maps five slots, gives three views to the superclass
 * and schedules one pass. After that pass, executeBindings only clears the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.RangeSlider;
import com.ixdabex.honeyandroid.R;

public final class PriceRangeBinding2 extends PriceRangeBinding {
  /**
   * Ids resolve to slots 1 to 4, and slot 0 holds the root RelativeLayout.
   */
  public static final SparseIntArray viewsById;

  static {
    viewsById = new SparseIntArray();
    viewsById.put(R.id.price_header, 1);
    viewsById.put(R.id.min_price_label, 2);
    viewsById.put(R.id.price_range_slider, 3);
    viewsById.put(R.id.max_price_label, 4);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public PriceRangeBinding2(@NonNull View root, DataBindingComponent bindingComponent) {
    this(
        root, bindingComponent,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 5, null, viewsById)
    );
  }

  private PriceRangeBinding2(@NonNull View root, DataBindingComponent bindingComponent,
      @NonNull Object[] bindings) {
    // The max label (slot 4) comes before the min label (slot 2) and the slider (slot 3). Swapping
    // the two labels would still compile but bind them the wrong way round.
    super(
        bindingComponent, root, (TextView) bindings[4],
        (TextView) bindings[2], (RangeSlider) bindings[3]
    );
    ((RelativeLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Sets variable of defined name in XML or generated Binding class.
   */
  @Override
  public final boolean setVariable(@Nullable Object variable) {
    // Nothing is bindable here, so the value is dropped and success is reported.
    return true;
  }

  /**
   * Binds data.
   */
  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Invalidates all binding expressions.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
