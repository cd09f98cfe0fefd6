/*
 * Binds the app-update dialog layout, which declares no variables and no binding expressions. The
 * public constructor maps the view tree into a five-slot array. The private constructor hands the
 * button to the superclass, registers this binding on the root and schedules one pass. Each later
 * pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class AppUpdateDialogBinding extends AbstractAppUpdateDialogBinding {
  /**
   * Maps view ids to slots of the array filled by mapBindings. Slot 0 holds the root
   * ConstraintLayout.
   */
  public static final SparseIntArray viewsById;

  static {
    viewsById = new SparseIntArray();
    viewsById.put(R.id.imageview_app_update_icon, 1);
    viewsById.put(R.id.textview_title, 2);
    viewsById.put(R.id.textview_body, 3);
    viewsById.put(R.id.button_goto_playstore, 4);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public AppUpdateDialogBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(
        root, bindingComponent,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 5, null, viewsById)
    );
  }

  private AppUpdateDialogBinding(@NonNull View root, DataBindingComponent bindingComponent,
      @NonNull Object[] bindings) {
    super(root, (Button) bindings[4], bindingComponent);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Storing the binding under R.id.dataBinding lets the data binding library find it again from
    // the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Sets variable of defined name in XML or generated Binding class.
   */
  @Override
  public final boolean setVariable(@Nullable Object variable) {
    // This layout has no variable, so any value is ignored while the method still reports success.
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
