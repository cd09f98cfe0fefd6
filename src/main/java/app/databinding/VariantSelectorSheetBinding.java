/*
 * Binds a variant-selector bottom sheet whose included action_buttons header and loading view are
 * driven by a DroplistVariantViewModel and a BindingViewModel. Setters and change callbacks OR
 * bits into mDirtyFlags and request a rebind. executeBindings updates the loading view from the
 * model's isLoading LiveData and styles the header. On a full refresh it also fills the header
 * with fixed strings, then runs the header's own pending bindings. Bits: 0x1 header, 0x2 isLoading
 * value, 0x4 view model, 0x8 model, 0x10 full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.loading.LoadingView;
import com.ixdabex.honeyandroid.ui.components.product.variantSelector.VariantSelector;

import app.ui.common2.BindingViewModel;
import app.ui.common2.ViewBindings;
import droplist.DroplistVariantViewModel;

public final class VariantSelectorSheetBinding extends VariantSelectorBinding {
  public static final ViewDataBinding.IncludedLayouts includes;
  public static final SparseIntArray viewsById;

  static {
    // There are eight slots in all. The action_buttons layout is included inside the view at slot
    // 1, and its binding lands in slot 3.
    includes = new ViewDataBinding.IncludedLayouts(8);
    includes.setIncludes(
        1, new int[]{3}, new int[]{R.layout.action_buttons}, new String[]{"action_buttons"}
    );
    viewsById = new SparseIntArray();
    viewsById.put(R.id.bottomsheet_coordinator_layout, 4);
    viewsById.put(R.id.price_drop_alert, 5);
    viewsById.put(R.id.divider_title, 6);
    viewsById.put(R.id.variant_selector, 7);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public VariantSelectorSheetBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(
        root, bindingComponent,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 8, includes, viewsById)
    );
  }

  private VariantSelectorSheetBinding(@NonNull View root, DataBindingComponent bindingComponent,
      @NonNull Object[] bindings) {
    super(
        bindingComponent, root, (ButtonsBinding) bindings[3],
        (ConstraintLayout) bindings[1], (LoadingView) bindings[2],
        (VariantSelector) bindings[7]
    );
    // Marking this as the containing binding routes the included header's rebind requests through
    // this binding.
    if (this.headerSection != null) {
      this.headerSection.mContainingBinding = this;
    }
    this.rootLayout.setTag(null);
    this.loadingView.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Passes the lifecycle owner on to the included binding.
   */
  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding ties the header's LiveData observation to the same owner as this sheet.
    headerSection.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Sets variable of defined name in XML or generated Binding class.
   */
  @Override
  public final boolean setVariable(@Nullable Object variable) {
    // Only a DroplistVariantViewModel is accepted, and any other non-null type throws
    // ClassCastException. The view model has to be set through setViewModel.
    setModel((DroplistVariantViewModel) variable);
    return true;
  }

  @Override
  public final void setViewModel(@Nullable BindingViewModel data) {
    this.mViewModel = data;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void setModel(@Nullable DroplistVariantViewModel data) {
    this.mModel = data;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(59);
    requestRebind();
  }

  /**
   * Binds data.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal;
    BindingViewModel viewModelLocal;
    boolean modelIsLoadingGetValueModel = false;
    DroplistVariantViewModel modelLocal = null;
    LiveData<Boolean> modelIsLoadingLocal = null;
    synchronized (this) {
      dirtyFlagsLocal = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    viewModelLocal = mViewModel;
    modelLocal = mModel;

    // 0x1a means model, its isLoading value, or full refresh. A new model, for example, sets 0x8
    // and re-subscribes to that model's isLoading.
    if ((dirtyFlagsLocal & 0x1aL) != 0L) {
      // read model.isLoading
      if (modelLocal != null) {
        modelIsLoadingLocal = modelLocal.isLoading();
      }
      updateLiveDataRegistration(1, modelIsLoadingLocal);

      // safeUnbox turns a null model, null LiveData or null value into false, so bindVisible then
      // receives false.
      modelIsLoadingGetValueModel = ViewDataBinding.safeUnbox(
          modelIsLoadingLocal != null ? modelIsLoadingLocal.getValue() : null);
    }
    // 0x14 means view model or full refresh. A null view model is still passed to setStyle.
    if ((dirtyFlagsLocal & 0x14L) != 0L) {
      headerSection.setStyle(viewModelLocal);
    }
    // Only a full refresh sets 0x10, so these fixed strings and flags are written once per
    // invalidateAll, not on every model change. The subtitle receives the cancel label and the
    // title receives the save label.
    if ((dirtyFlagsLocal & 0x10L) != 0L) {
      headerSection.setSubtitle(
          mRoot.getResources().getString(R.string.droplist_variant_selection_cancel_button));
      headerSection.setVisible(true);
      headerSection.setTitle(
          mRoot.getResources().getString(R.string.droplist_variant_selection_save_button));
      headerSection.setExpanded(true);
    }
    if ((dirtyFlagsLocal & 0x1aL) != 0L) {
      ViewBindings.bindVisible(loadingView, modelIsLoadingGetValueModel);
    }
    // Runs the header's pending work in the same pass so it reflects the values just set.
    headerSection.executeBindingsInternal();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    if (headerSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Invalidates all binding expressions.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // A full refresh also invalidates the header so both rebind together.
      this.mDirtyFlags = 0x10L;
    }
    headerSection.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeHeaderSection(
            (ButtonsBinding) object,
            fieldId
        );
      case 1:
        return onChangeModelIsLoading((MutableLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeHeaderSection(ButtonsBinding HeaderSection, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * This LiveData is registered at local field 1 in executeBindings. A value change sets 0x2,
   * which passes the 0x1a test and refreshes the loading view.
   */
  private boolean onChangeModelIsLoading(MutableLiveData modelIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
}
