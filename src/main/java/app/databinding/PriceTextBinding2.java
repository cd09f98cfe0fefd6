/*
 * Concrete binding that shows a droplist collection's title and plural item-count text in two
 * TextViews. setVariable stores the item, registers it for change callbacks and marks bit 0;
 * onFieldChange marks the same bit when the item reports a change; executeBindings then clears the
 * flags under the lock and rewrites both texts from the item, or null texts when none is set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import app.droplist.DroplistCollectionItem;
import app.ui.common2.PluralResourceModel;
import app.ui.common2.ViewBindings;

public final class PriceTextBinding2 extends TextPairBinding2 {
   // Bit 0: collection item, bit 1: full rebind
   public long dirtyFlags = -1L;

   public PriceTextBinding2(View view, DataBindingComponent component) {
       this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, null));
   }

   /**
    * Three slots, all located through binding tags because no id map is given; the tags are
    * cleared once the views are captured.
    */
   private PriceTextBinding2(View view, DataBindingComponent component, Object[] bindings) {
      super(component, view, (TextView)bindings[1], (TextView)bindings[2]);
      this.titleText.setTag(null);
      ((RelativeLayout)bindings[0]).setTag(null);
      this.subtitleText.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(Object value) {
      // Any non-null value of another type throws ClassCastException; null is accepted and later
      // yields null texts.
      DroplistCollectionItem item = (DroplistCollectionItem)value;
      this.updateRegistration(0, item);
      this.profileViewModel = item;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(59);
      this.requestRebind();
      return true;
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      DroplistCollectionItem item = this.profileViewModel;
      // Mask 3 covers both bits: after invalidateAll (2) or a new item (1), both views are
      // rewritten.
      long changed = flags & 3L;
      PluralResourceModel itemsText;
      String title;
      if (changed != 0L && item != null) {
         itemsText = item.getItemsText();
         title = item.getCollectionTitle();
      } else {
         itemsText = null;
         title = null;
      }

      if (changed != 0L) {
         TextViewBindingAdapter.setText(this.titleText, title);
         ViewBindings.bindPluralText(this.subtitleText, itemsText);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         return false;
      }

      DroplistCollectionItem item = (DroplistCollectionItem)object;
      // Only field id 0 marks the item dirty; any other id returns false and schedules nothing.
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }
}
