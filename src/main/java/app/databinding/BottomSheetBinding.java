/*
 * Binds a bottom sheet layout to an EditProfileEmailViewModel: three observable resource ids and a
 * subtitle LiveData are pushed into an icon, two text views and an action button. Setting the
 * model, or a change in any observed value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the instance lock, and it updates only
 * the views whose inputs changed. Each observed value sits in a numbered slot that onFieldChange
 * maps back to its bit, so the slot numbers in both methods must match.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.loading.LoadingView;
import app.editprofile.EditProfileEmailViewModel;
import app.ui.common2.ViewBindings;

public final class BottomSheetBinding extends LoadingButtonBinding {
   /**
    * Slots 5 to 7 of the array filled by mapBindings hold views looked up by these ids. The views
    * in slots 0 to 4 have their tags cleared in the constructor.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   // Dirty bits: 1 = iconResId, 2 = titleResId, 4 = titleText, 8 = buttonTextResId, 16 = viewModel, 32 = all.
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.bottom_sheet_contact_us, 5);
      sViewsWithIds.put(R.id.divider, 6);
      sViewsWithIds.put(R.id.loading_view, 7);
   }

   public BottomSheetBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
   }

   private BottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
      // The slot order fixes each base-class field: 1 is the icon, 2 and 3 are the text views, 4
      // is the action button, 5 is a plain button and 7 is the loading view.
      super(bindingComponent, root, (Button) views[5], (AppCompatButton) views[4], (AppCompatTextView) views[3],
            (AppCompatImageView) views[1], (AppCompatTextView) views[2], (LoadingView) views[7]);
      ImageView divider = (ImageView) views[6];
      this.actionButton.setTag(null);
      this.titleView.setTag(null);
      this.iconView.setTag(null);
      this.subtitleView.setTag(null);
      ((ScrollView) views[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final boolean setVariable(Object variable) {
      // Any variable is cast to EditProfileEmailViewModel, so a value of another type throws
      // ClassCastException.
      setLoadingState((EditProfileEmailViewModel) variable);
      return true;
   }

   @Override
   public final void setLoadingState(EditProfileEmailViewModel viewModel) {
      this.loadingState = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(59);
      requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.mDirtyFlags;
         // Because the flags are cleared under the lock, a change that arrives during this pass
         // sets fresh bits for the next pass instead of being lost.
         this.mDirtyFlags = 0L;
      }
      EditProfileEmailViewModel viewModel = this.loadingState;
      String titleText = null;
      int iconRes;
      int titleRes;
      int buttonTextRes;
      if ((0x3fL & flags) != 0L) {
         // Each mask is the value's own bit plus 16 and 32. For example, 0x31 is 1 + 16 + 32, so
         // the icon is reread when its ObservableInt fires, when the model is replaced, or on a
         // full invalidate.
         if ((flags & 0x31L) != 0L) {
            androidx.databinding.ObservableInt iconResId;
            if (viewModel != null) {
               iconResId = viewModel.getIconResId();
            } else {
               iconResId = null;
            }
            // A missing model or observable registers null and yields resource id 0.
            updateRegistration(0, iconResId);
            if (iconResId != null) {
               iconRes = iconResId.get();
            } else {
               iconRes = 0;
            }
         } else {
            iconRes = 0;
         }
         if ((flags & 0x32L) != 0L) {
            androidx.databinding.ObservableInt titleResId;
            if (viewModel != null) {
               titleResId = viewModel.getTitleResId();
            } else {
               titleResId = null;
            }
            updateRegistration(1, titleResId);
            if (titleResId != null) {
               titleRes = titleResId.get();
            } else {
               titleRes = 0;
            }
         } else {
            titleRes = 0;
         }
         if ((flags & 0x34L) != 0L) {
            LiveData titleTextData;
            if (viewModel != null) {
               titleTextData = viewModel.getEmailSubtitle();
            } else {
               titleTextData = null;
            }
            updateLiveDataRegistration(2, titleTextData);
            if (titleTextData != null) {
               titleText = (String) titleTextData.getValue();
            } else {
               titleText = null;
            }
         } else {
            titleText = null;
         }
         if ((flags & 0x38L) != 0L) {
            androidx.databinding.ObservableInt buttonTextResId;
            if (viewModel != null) {
               buttonTextResId = viewModel.getButtonTextResId();
            } else {
               buttonTextResId = null;
            }
            updateRegistration(3, buttonTextResId);
            if (buttonTextResId != null) {
               buttonTextRes = buttonTextResId.get();
            } else {
               buttonTextRes = 0;
            }
         } else {
            buttonTextRes = 0;
         }
      } else {
         iconRes = 0;
         titleRes = 0;
         buttonTextRes = 0;
      }
      // The values are paired this way: buttonTextRes goes to the action button, the
      // getEmailSubtitle string goes to titleView, and titleRes goes to subtitleView. For example,
      // if only the title ObservableInt fires, flags is 2, only the 0x32 test passes, and only
      // subtitleView is rebound.
      if ((0x38L & flags) != 0L) {
         ViewBindings.bindStringResource(this.actionButton, buttonTextRes);
      }
      if ((0x34L & flags) != 0L) {
         TextViewBindingAdapter.setText(this.titleView, titleText);
      }
      if ((flags & 0x31L) != 0L) {
         ViewBindings.bindImageResource(this.iconView, iconRes);
      }
      if ((flags & 0x32L) != 0L) {
         ViewBindings.bindStringResource(this.subtitleView, titleRes);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 32L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Slots 0 to 3 match the updateRegistration calls above and set bits 1, 2, 4 and 8. Only
      // fieldId 0 marks the binding dirty. Any other slot or field id returns false.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  return false;
               }
               androidx.databinding.ObservableInt buttonTextResId = (androidx.databinding.ObservableInt) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     this.mDirtyFlags |= 8L;
                     changed = true;
                  }
               }
               return changed;
            }
            LiveData titleTextData = (LiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 4L;
                  changed = true;
               }
            }
            return changed;
         }
         androidx.databinding.ObservableInt titleResId = (androidx.databinding.ObservableInt) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      androidx.databinding.ObservableInt iconResId = (androidx.databinding.ObservableInt) object;
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }
}
