/*
 * Binds a header with an avatar, a title, an optional subtitle and two buttons to a ButtonState.
 * The state itself is observed, and its two visibility LiveData values show or hide the primary
 * and secondary buttons. Each source has its own dirty bit. A visibility change rebinds only its
 * button, while a new or changed state also rebinds the texts and the avatar.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;
import app.store.header.ButtonState;
import ui.ImageViewExtKt;
import app.ui.common2.ViewBindings;

public final class PaymentButtonsBinding extends DealActionsBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   // Dirty bits: 1 = buttonState, 2 = primary button visibility, 4 = secondary button visibility, 8 = all.
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.buttons_guideline, 6);
   }

   public PaymentButtonsBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
   }

   private PaymentButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
      // Slot order: 0 is the root layout, 1 the icon, 2 the title, 3 the subtitle, 4 the primary
      // action button and 5 the secondary button. Slot 6, the guideline, is the only view found by
      // id.
      super(bindingComponent, root, (TextView) views[3], (MaterialButton) views[4], (MaterialButton) views[5],
            (ImageView) views[1], (TextView) views[2], (ConstraintLayout) views[0]);
      Guideline buttonsGuideline = (Guideline) views[6];
      this.subtitleView.setTag(null);
      this.actionButton.setTag(null);
      this.secondaryButton.setTag(null);
      this.iconView.setTag(null);
      this.titleView.setTag(null);
      this.rootLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final boolean setVariable(Object variable) {
      ButtonState state = (ButtonState) variable;
      // The state is registered as an observable in slot 0 before it is stored. Its property
      // changes then set bit 1, just as replacing it does.
      updateRegistration(0, state);
      this.mButtonState = state;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      notifyPropertyChanged(59);
      requestRebind();
      return true;
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      ButtonState state = this.mButtonState;
      boolean primaryVisible;
      String title;
      String imageUrl;
      boolean secondaryVisible;
      String subtitle;
      boolean subtitleVisible;
      if ((0xfL & flags) != 0L) {
         // Bit 1 or bit 8 (mask 9) rereads the texts and the image URL. subtitleVisible is true
         // for any non-null subtitle, including an empty string.
         if ((flags & 9L) != 0L && state != null) {
            title = state.title;
            subtitle = state.subtitle;
            subtitleVisible = subtitle != null;
            imageUrl = state.imageUrl;
         } else {
            title = null;
            subtitle = null;
            imageUrl = null;
            subtitleVisible = false;
         }
         // Masks 0xb and 0xd add the button's own bit, 2 or 4, to bits 1 and 8. A null state, a
         // null LiveData or a null value unboxes to false and hides that button.
         if ((flags & 0xbL) != 0L) {
            LiveData primaryButtonVisible;
            if (state != null) {
               primaryButtonVisible = state.primaryButtonVisible;
            } else {
               primaryButtonVisible = null;
            }
            updateLiveDataRegistration(1, primaryButtonVisible);
            primaryVisible = ViewDataBinding.safeUnbox(
                  primaryButtonVisible != null ? (Boolean) primaryButtonVisible.getValue() : null);
         } else {
            primaryVisible = false;
         }
         if ((flags & 0xdL) != 0L) {
            LiveData secondaryButtonVisible;
            if (state != null) {
               secondaryButtonVisible = state.secondaryButtonVisible;
            } else {
               secondaryButtonVisible = null;
            }
            updateLiveDataRegistration(2, secondaryButtonVisible);
            secondaryVisible = ViewDataBinding.safeUnbox(
                  secondaryButtonVisible != null ? (Boolean) secondaryButtonVisible.getValue() : null);
         } else {
            secondaryVisible = false;
         }
      } else {
         secondaryVisible = false;
         imageUrl = null;
         primaryVisible = false;
         title = null;
         subtitleVisible = false;
         subtitle = null;
      }
      if ((9L & flags) != 0L) {
         TextViewBindingAdapter.setText(this.subtitleView, subtitle);
         ViewBindings.bindVisible(this.subtitleView, subtitleVisible);
         ImageViewExtKt.loadAvatar(this.iconView, imageUrl, title);
         TextViewBindingAdapter.setText(this.titleView, title);
      }
      if ((0xbL & flags) != 0L) {
         ViewBindings.bindVisible(this.actionButton, primaryVisible);
      }
      // Example: secondaryButtonVisible posts false, onFieldChange sets bit 4, and flags is 4. 0xd
      // & 4 is nonzero, so only the secondary button is hidden. 9 & 4 and 0xb & 4 are both 0, so
      // the texts, the avatar and the primary button stay as they are.
      if ((flags & 0xdL) != 0L) {
         ViewBindings.bindVisible(this.secondaryButton, secondaryVisible);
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
         this.mDirtyFlags = 8L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Slot 0 is the ButtonState, and slots 1 and 2 are the primary and secondary visibility
      // LiveData, matching the registrations above. Only fieldId 0 sets a bit; anything else
      // returns false.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               return false;
            }
            LiveData secondaryButtonVisible = (LiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 4L;
                  changed = true;
               }
            }
            return changed;
         }
         LiveData primaryButtonVisible = (LiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      ButtonState state = (ButtonState) object;
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }
}
