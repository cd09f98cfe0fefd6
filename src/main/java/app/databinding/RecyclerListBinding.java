/*
 * Binds a layout whose root is its only mapped view, a RecyclerView held in the base's list field.
 * There are no variables or observed fields: invalidateAll sets a single bit and executeBindings
 * clears it. The static inflate method creates the binding for the explore simple list collection
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

public class RecyclerListBinding extends RecyclerListBaseBinding {

  public long mDirtyFlags = -1L;

  public RecyclerListBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    // One slot with no includes and no id table. Slot 0 is the root, cast to RecyclerView.
    super(bindingComponent, root,
        (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.list.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object variable) {
      // Any variable is accepted and reported as set.
      return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Passes no binding component. The cast throws ClassCastException if that layout binds to
   * another type.
   */
  public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (RecyclerListBinding) inflateInternal(inflater, R.layout.explore_simple_list_collection_fragment, parent, attachToParent, null);
  }
}
