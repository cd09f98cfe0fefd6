/*
 * Binds a summary card of icon, title and description inside a ConstraintLayout; it declares no
 * variables or expressions. The constructor maps four slots, passes three views to the superclass
 * and schedules one pass. Each pass only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class SummaryCardBinding extends ImageTextBinding2 {
  /**
   * Slots 1 to 3 come from these ids, and slot 0 holds the root layout.
   */
  public static final SparseIntArray viewsById;

  static {
    viewsById = new SparseIntArray();
    viewsById.put(R.id.summary_icon, 1);
    viewsById.put(R.id.summary_title, 2);
    viewsById.put(R.id.summary_description, 3);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public SummaryCardBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(
        root, bindingComponent,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 4, null, viewsById)
    );
  }

  private SummaryCardBinding(@NonNull View root, DataBindingComponent bindingComponent,
      @NonNull Object[] bindings) {
    // The description (slot 3) is passed before the title (slot 2) to match the superclass
    // parameter order. Swapping them would still compile but bind the wrong views.
    super(
        root, (ImageView) bindings[1],
        (TextView) bindings[3], (TextView) bindings[2], bindingComponent
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Sets variable of defined name in XML or generated Binding class.
   */
  @Override
  public final boolean setVariable(@Nullable Object variable) {
    // Nothing is bindable, so the value is discarded and true is returned.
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
      // Resets to the single bit so a pending pass is reported until it runs.
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
