/*
 * Drives the category selection screen from an OnboardingCategorySelectionViewModel. Its loading
 * LiveData shows or hides the LoadingView, and its categories LiveData enables or disables the
 * action button. setViewState sets bit 0x4 and requests a rebind. executeBindings clears the flags
 * under the lock, registers each LiveData in its own slot (0 or 1) and updates only the views
 * whose bits are set. Later emissions come back through onFieldChange, which sets 0x1 or 0x2 for
 * that slot; the constructor's invalidateAll sets the full-rebind bit 0x8.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.loading.LoadingView;

import onboarding.categories.OnboardingCategorySelectionViewModel;
import app.ui.common2.ViewBindings;

public final class CategorySelectionBinding extends ListLoadingBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Title, description, grid and divider take slots 3 to 6 of the seven that mapBindings fills;
    // the grid in slot 5 is also passed to the base.
    sViewsWithIds.put(R.id.category_selection_title, 3);
    sViewsWithIds.put(R.id.category_selection_description, 4);
    sViewsWithIds.put(R.id.category_selection_grid, 5);
    sViewsWithIds.put(R.id.category_selection_divider, 6);
  }

  public long mDirtyFlags = -1L;

  public CategorySelectionBinding(final View root,
      final androidx.databinding.DataBindingComponent bindingComponent) {
      this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private CategorySelectionBinding(final View root,
      final androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    super((bindingComponent),
      (root),
      ((MaterialButton) bindings[1]),
      ((RecyclerView) bindings[5]),
      ((ConstraintLayout) bindings[0]),
      ((LoadingView) bindings[2]));
    this.actionButton.setTag(null);
    this.container.setTag(null);
    this.loadingView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object variable) {
    // Any other type throws ClassCastException here. A null is stored, and the next pass then
    // hides the loader and disables the button.
    setViewState((OnboardingCategorySelectionViewModel) variable);
    // Returns true for every variable that survives the cast.
    return true;
  }

  @Override
  public final void setViewState(OnboardingCategorySelectionViewModel ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(59);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    final long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    // Flag bits: 0x1 loading state, 0x2 categories state, 0x4 view state, 0x8 full rebind.
    final OnboardingCategorySelectionViewModel viewState = this.mViewState;
    boolean categoriesEnabled = false;
    boolean loadingVisible;

    // 0xf covers all four bits. With none set, nothing is read or written.
    if ((dirtyFlags & 0xfL) != 0L) {

      // 0xd is 0x1 (loading emitted), 0x4 (view state replaced) and 0x8 (full rebind) together.
      if ((dirtyFlags & 0xdL) != 0L) {
        LiveData ViewStateIsLoading = viewState != null ? viewState.isLoading() : null;
        // Registering in slot 0 routes this LiveData's later emissions to onFieldChange with
        // localFieldId 0; a null LiveData leaves nothing to observe in that slot.
        updateLiveDataRegistration(0, ViewStateIsLoading);

        // safeUnbox turns a null LiveData or a null value into false, so the loader stays hidden
        // until true is posted.
        loadingVisible = ViewDataBinding.safeUnbox(ViewStateIsLoading != null ? (Boolean) ViewStateIsLoading.getValue() : null);
      } else {
        loadingVisible = false;
      }

      // 0xe is 0x2, 0x4 and 0x8. For example, if only the categories LiveData emitted, the flags
      // are 0x2, so this branch runs and the loading branch above does not.
      if ((dirtyFlags & 0xeL) != 0L) {
        LiveData ViewStateCategoriesState = viewState != null ? viewState.getCategoriesState() : null;
        updateLiveDataRegistration(1, ViewStateCategoriesState);

        categoriesEnabled = ViewDataBinding.safeUnbox(ViewStateCategoriesState != null ? (Boolean) ViewStateCategoriesState.getValue() : null);
      }
    } else {
      loadingVisible = false;
    }

    // The view writes use the same masks as the reads, so a view is set only when its value was
    // just computed.
    if ((dirtyFlags & 0xeL) != 0L) {
      this.actionButton.setEnabled(categoriesEnabled);
    }
    if ((dirtyFlags & 0xdL) != 0L) {
      ViewBindings.bindVisible(this.loadingView, loadingVisible);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Only fieldId 0 marks a slot dirty; any other fieldId returns false and leaves the flags
    // alone.
    boolean changed = false;
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
            changed = true;
          }
        }
        return changed;
      case 1 :
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
            changed = true;
          }
        }
        return changed;
    }
    // Only slots 0 and 1 are registered, so any other slot reports no change.
    return false;
  }
}
