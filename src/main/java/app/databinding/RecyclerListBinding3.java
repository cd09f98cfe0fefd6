/*
 * Binds a layout made of one RecyclerView, with no variables or expressions. Construction maps
 * that single view, hands it to the superclass as list, tags the root with this binding and
 * schedules a pass that only resets mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

public final class RecyclerListBinding3 extends RecyclerListBinding2 {
  // dirty flag
  public long mDirtyFlags = -1L;

  public RecyclerListBinding3(@NonNull View root, DataBindingComponent bindingComponent) {
    // With one slot and no id map, slot 0 is the root, which is the RecyclerView itself.
    this(
        root, bindingComponent,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 1, null, null)
    );
  }

  private RecyclerListBinding3(@NonNull View root, DataBindingComponent bindingComponent,
      @NonNull Object[] bindings) {
    super(
        bindingComponent, root, (RecyclerView) bindings[0]
    );
    this.list.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Sets variable of defined name in XML or generated Binding class.
   */
  @Override
  public final boolean setVariable(@Nullable Object variable) {
    // No variables exist, so the argument is ignored while true is returned.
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
      // The single bit only keeps hasPendingBindings true until executeBindings runs.
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
