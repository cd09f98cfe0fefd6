/*
 * Binds an ExploreCollectionItem to a card, where four LiveData streams feed the title text, main
 * image, store-name subtitle and initials icon. The item is observed in slot 3 and each stream in
 * its own slot (0 store name, 1 icon, 2 image, 4 title). A change in any of them sets the matching
 * dirty bit, and invalidateAll sets 0x20. executeBindings takes and clears the bits, then re-reads
 * and re-registers only the matching streams. It updates just those views, so one stream's
 * emission touches one view.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.ixdabex.honeyandroid.R;

import app.ui.collections.ExploreCollectionItem;
import ui.ImageViewExtKt;

public final class MaterialCardBinding extends CardBinding {

  public long dirtyFlags = -1;

  public MaterialCardBinding(View root, DataBindingComponent bindingComponent) {
    // No id map is given, so all five slots come from binding tags, with the card root in slot 0.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private MaterialCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root
        , (MaterialCardView) bindings[0]
        , (TextView) bindings[4]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (ImageView) bindings[2]
        );
    this.card.setTag(null);
    this.titleView.setTag(null);
    this.imageView.setTag(null);
    this.subtitleView.setTag(null);
    this.iconView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object value) {
    // Any value is cast to ExploreCollectionItem, so another type throws ClassCastException; the
    // method always reports the variable as handled.
    setViewModel((ExploreCollectionItem) value);
    return true;
  }

  @Override
  public final void setViewModel(ExploreCollectionItem viewModel) {
    // Moving the slot-3 observer to the new item first stops the old item's notifications from
    // reaching onViewModelChange.
    updateRegistration(3, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(59);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String storeNameStateValue = null;
    String iconStateValue = null;
    String imageStateValue = null;
    String titleStateValue = null;
    ExploreCollectionItem viewModel = this.viewModel;

    if ((dirtyFlags & 0x3fL) != 0) {
        // 0x29 combines store name 0x1, item 0x8 and invalidation 0x20; every one of the four
        // masks includes 0x8 and 0x20, so a new item re-reads all streams.
        if ((dirtyFlags & 0x29L) != 0) {
                LiveData storeNameState = null;
                if (viewModel != null) {
                    storeNameState = viewModel.getStoreNameState();
                }
                // With no item this passes null, which drops the old observer in slot 0 rather
                // than leaving it on the previous stream.
                updateLiveDataRegistration(0, storeNameState);

                if (storeNameState != null) {
                    storeNameStateValue = (String) storeNameState.getValue();
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                LiveData iconState = null;
                if (viewModel != null) {
                    iconState = viewModel.getIconState();
                }
                updateLiveDataRegistration(1, iconState);

                if (iconState != null) {
                    iconStateValue = (String) iconState.getValue();
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
                LiveData imageState = null;
                if (viewModel != null) {
                    imageState = viewModel.getImageState();
                }
                updateLiveDataRegistration(2, imageState);

                if (imageState != null) {
                    imageStateValue = (String) imageState.getValue();
                }
        }
        // Example: the title stream emits, onTitleStateChange sets 0x10, and only this block and
        // the title update run, since 0x10 appears in mask 0x38 alone.
        if ((dirtyFlags & 0x38L) != 0) {
                LiveData titleState = null;
                if (viewModel != null) {
                    titleState = viewModel.getTitleState();
                }
                // The title uses slot 4 because slot 3 belongs to the item itself.
                updateLiveDataRegistration(4, titleState);

                if (titleState != null) {
                    titleStateValue = (String) titleState.getValue();
                }
        }
    }
    if ((dirtyFlags & 0x38L) != 0) {
      TextViewBindingAdapter.setText(titleView, titleStateValue);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
      ImageViewExtKt.loadImage(imageView, imageStateValue);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      TextViewBindingAdapter.setText(subtitleView, storeNameStateValue);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
      // Initials come from the icon value alone; the second argument is null.
      ImageViewExtKt.loadInitials(iconView, iconStateValue, null);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
    // Each case matches the slot number used when the object was registered.
    switch(localFieldId) {
      case 0 :
        return onStoreNameStateChange((LiveData) data, fieldId);
      case 1 :
        return onIconStateChange((LiveData) data, fieldId);
      case 2 :
        return onImageStateChange((LiveData) data, fieldId);
      case 3 :
        return onViewModelChange((ExploreCollectionItem) data, fieldId);
      case 4 :
        return onTitleStateChange((LiveData) data, fieldId);
    }
    return false;
  }

  // A field id of 0 means that the whole observed object changed.
  private boolean onStoreNameStateChange(LiveData storeNameState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onIconStateChange(LiveData iconState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onImageStateChange(LiveData imageState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewModelChange(ExploreCollectionItem viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onTitleStateChange(LiveData titleState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
}
