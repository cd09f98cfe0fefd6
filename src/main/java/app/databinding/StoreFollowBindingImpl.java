/*
 * Binds a StoreDoubleGoldViewModel to a store card: icon, title, subtitle, footer, action button
 * and one more view toggled by a flag. Five observables each own a dirty bit: the title
 * ObservableInt (bit 1), the icon LiveData (2), the cashback LiveData (4), the visibility LiveData
 * (8) and the view model itself (16), while invalidateAll sets bit 32. executeBindings reads only
 * the sources whose bit is set, re-registers each one it reads, and writes only the views tied to
 * those bits.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.reward.ui.RewardIconSelector;
import app.store.doublegold.StoreDoubleGoldViewModel;
import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.api.honey.model.Store;

import ui.ImageViewExtKt;

public final class StoreFollowBindingImpl extends DetailBinding {
  public long dirtyFlags = -1L;

  public StoreFollowBindingImpl(View root, DataBindingComponent _bindingComponent) {
    this(root, _bindingComponent, ViewDataBinding.mapBindings(_bindingComponent, root, 7, null, null));
  }

  // Takes the views mapped once from the layout.
  private StoreFollowBindingImpl(
      View root, DataBindingComponent _bindingComponent, Object[] bindings) {
    super(
        _bindingComponent,
        root,
        (View) bindings[5],
        (TextView) bindings[3],
        (ImageView) bindings[1],
        (TextView) bindings[2],
        (MaterialButton) bindings[6],
        (TextView) bindings[4]);
    // All seven slots are found by tag, since mapBindings got no viewIds, so each mapped view,
    // including the ConstraintLayout in slot 0, has its tag cleared here.
    this.rootView.setTag(null);
    this.titleText.setTag(null);
    this.iconImage.setTag(null);
    this.subtitleText.setTag(null);
    this.actionButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.footerText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final boolean setVariable(Object variableId) {
    this.setViewModel((StoreDoubleGoldViewModel) variableId);
    return true;
  }

  @Override
  public final void setViewModel(StoreDoubleGoldViewModel viewModel) {
    // Slot 4 listens on the model, so its own change notifications also set bit 16 through
    // onFieldChange.
    updateRegistration(4, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 16;
    }

    notifyPropertyChanged(59);
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal;
    synchronized (this) {
      dirtyFlagsLocal = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    int rewardIconRes = 0;
    String storeLogo = null;
    int buttonText = 0;
    String storeName = null;
    StoreDoubleGoldViewModel localViewModel = this.viewModel;
    boolean isAlternateLayout = false;
    androidx.databinding.ObservableInt titleText = null;
    StringResourceModel cashbackText = null;
    StringResourceModel cashbackTextValue = null;
    boolean visibleValue = false;
    Integer actionDrawable = null;
    LiveData cashbackTextLiveData = null;
    Boolean visible = null;
    LiveData actionDrawableLiveData = null;
    // 63 covers all six bits, and each inner mask is one source's bit plus 16 and 32. For example,
    // if only the icon LiveData fires, the flags are 2, so only the mask-50 block runs and only
    // the action button's drawable is rebound.
    if ((63L & dirtyFlagsLocal) != 0L) {
      if ((dirtyFlagsLocal & 49L) != 0L) {
        if (localViewModel != null) {
          titleText = localViewModel.titleText;
        }

        // Registering again each time replaces the listener on slot 0, so a new view model's
        // ObservableInt is watched and the old one is dropped.
        this.updateRegistration(0, titleText);
        if (titleText != null) {
          buttonText = titleText.get();
        }
      }

      if ((dirtyFlagsLocal & 50L) != 0L) {
        if (localViewModel != null) {
          actionDrawableLiveData = localViewModel.iconLiveData;
        }

        this.updateLiveDataRegistration(1, actionDrawableLiveData);
        if (actionDrawableLiveData != null) {
          actionDrawable = (Integer) actionDrawableLiveData.getValue();
        }
      }

      // isAlternateLayout, cashbackText, the store and the reward icon come straight from the
      // model here, and they stay at their defaults when the model is null.
      if ((dirtyFlagsLocal & 48L) != 0L) {
        if (localViewModel != null) {
          isAlternateLayout = localViewModel.isAlternateLayout;
          cashbackText = localViewModel.cashbackText;
          Store store = localViewModel.getStore();
          // Read once per model change or full invalidation; storeSource is not registered, so its
          // later updates do not mark a dirty bit.
          rewardIconRes =
              ((RewardIconSelector) localViewModel.storeSource.getValue()).getRewardIconRes();
          // storeSlug and the store name are passed to loadAvatar in that order.
          storeLogo = localViewModel.storeSlug;
          if (store != null) {
            storeName = store.getName();
          }
        }
      }

      if ((dirtyFlagsLocal & 52L) != 0L) {
        if (localViewModel != null) {
          cashbackTextLiveData = localViewModel.cashbackTextLiveData;
        }

        this.updateLiveDataRegistration(2, cashbackTextLiveData);
        if (cashbackTextLiveData != null) {
          cashbackTextValue = (StringResourceModel) cashbackTextLiveData.getValue();
        }
      }

      if ((dirtyFlagsLocal & 56L) != 0L) {
        LiveData visibilityLiveData = null;
        if (localViewModel != null) {
          visibilityLiveData = localViewModel.visibilityLiveData;
        }

        this.updateLiveDataRegistration(3, visibilityLiveData);
        if (visibilityLiveData != null) {
          visible = (Boolean) visibilityLiveData.getValue();
        }

        // safeUnbox maps null to false, and the three views then get the negation, so an unset or
        // null value gives them true and a true value gives them false.
        boolean cashbackTextValueLocal = safeUnbox(visible);
        visibleValue = safeUnbox(!cashbackTextValueLocal);
      }
    }

    // Bits 16 and 32 only: these views depend on plain model fields, not on any observable.
    if ((48L & dirtyFlagsLocal) != 0L) {
      ViewBindings.bindVisible(this.rootView, isAlternateLayout);
      ViewBindings.bindStartDrawable(this.titleText, rewardIconRes);
      ViewBindings.bindStringModel(this.titleText, cashbackText);
      ImageViewExtKt.loadAvatar(this.iconImage, storeLogo, storeName);
      TextViewBindingAdapter.setText(this.subtitleText, storeName);
      if (SDK_INT >= 4) {
        // Gives accessibility services the store name for the logo image.
        this.iconImage.setContentDescription(storeName);
      }
    }

    if ((56L & dirtyFlagsLocal) != 0L) {
      ViewBindings.bindVisible(this.titleText, visibleValue);
      ViewBindings.bindVisible(this.iconImage, visibleValue);
      ViewBindings.bindVisible(this.footerText, visibleValue);
    }

    // buttonText is a string resource id, and it stays 0 if the model or its ObservableInt is
    // null.
    if ((49L & dirtyFlagsLocal) != 0L) {
      ViewBindings.bindStringResource(this.actionButton, buttonText);
    }

    if ((50L & dirtyFlagsLocal) != 0L) {
      ViewBindings.bindStartDrawable(this.actionButton, actionDrawable);
    }

    if ((dirtyFlagsLocal & 52L) != 0L) {
      ViewBindings.bindStringModel(this.footerText, cashbackTextValue);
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
      // 32 is the bit every block mask includes, so one pass after this rewrites all views.
      this.dirtyFlags = 32;
    }

    this.requestRebind();
  }

  // Each registered observable marks its own dirty bit when it reports a change.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field id 0 counts for each slot; a known slot with another field id, or an unknown
    // slot, returns false.
    if (localFieldId == 0) {
      androidx.databinding.ObservableInt titleText = (androidx.databinding.ObservableInt) object;
      if (fieldId == 0) {
        synchronized (this) {
          this.dirtyFlags |= 1L;
        }
        return true;
      }
      return false;
    }

    if (localFieldId == 1) {
      androidx.lifecycle.MutableLiveData iconLiveData = (androidx.lifecycle.MutableLiveData) object;
      if (fieldId == 0) {
        synchronized (this) {
          this.dirtyFlags |= 2L;
        }
        return true;
      }
      return false;
    }

    if (localFieldId == 2) {
      androidx.lifecycle.MutableLiveData cashbackTextLiveData = (androidx.lifecycle.MutableLiveData) object;
      if (fieldId == 0) {
        synchronized (this) {
          this.dirtyFlags |= 4L;
        }
        return true;
      }
      return false;
    }

    if (localFieldId == 3) {
      LiveData visibilityLiveData = (LiveData) object;
      if (fieldId == 0) {
        synchronized (this) {
          this.dirtyFlags |= 8L;
        }
        return true;
      }
      return false;
    }

    // Slot 4, the view model, marks bit 16, which every block mask in executeBindings includes, so
    // all blocks run again.
    if (localFieldId == 4) {
      StoreDoubleGoldViewModel viewModel = (StoreDoubleGoldViewModel) object;
      if (fieldId == 0) {
        synchronized (this) {
          this.dirtyFlags |= 16L;
        }
        return true;
      }
      return false;
    }

    return false;
  }
}
