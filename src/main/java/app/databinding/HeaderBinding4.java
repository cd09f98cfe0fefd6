/*
 * Concrete binding for a header layout with a collapsible section: it maps nine views from the
 * inflated tree, hands them to the PlaceholderCardBinding base, and on each rebind loads initials
 * into the image with no names. It has no variables to set or observe, so in this class only
 * invalidateAll and the initial value set dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import ui.ImageViewExtKt;

public final class HeaderBinding4 extends PlaceholderCardBinding {
   /**
    * Maps layout ids to slots in the nine-entry bindings array; slots 0 and 1 have no id here and
    * are located through their binding tags.
    */
   public static final SparseIntArray VIEW_IDS;
   /**
    * Starts at -1 so every bit is set before the first invalidateAll.
    */
   public long dirtyFlags = -1L;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      VIEW_IDS = viewIds;
      viewIds.put(R.id.header_top_divider, 2);
      viewIds.put(R.id.header_container, 3);
      viewIds.put(R.id.header_title, 4);
      viewIds.put(R.id.collapse_icon, 5);
      viewIds.put(R.id.header_section, 6);
      viewIds.put(R.id.collapsible_content_area, 7);
      viewIds.put(R.id.header_bottom_divider, 8);
   }

   public HeaderBinding4(View view, DataBindingComponent component) {
       this(view, component, ViewDataBinding.mapBindings(component, view, 9, null, VIEW_IDS));
   }

   private HeaderBinding4(View view, DataBindingComponent component, Object[] bindings) {
      super(
         component,
         view,
         (AppCompatImageView)bindings[5],
         (LinearLayout)bindings[7],
         (View)bindings[8],
         (ConstraintLayout)bindings[3],
         (ImageView)bindings[1],
         (LinearLayout)bindings[6],
         (TextView)bindings[4],
         (View)bindings[2]
      );
      this.image.setTag(null);
      ((LinearLayout)bindings[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(Object value) {
      return false;
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Mask 7 covers the three low bits: after invalidateAll sets 4, 4 & 7 = 4 so initials load,
      // and the next pass with flags 0 skips it.
      if ((flags & 7L) != 0L) {
         ImageViewExtKt.loadInitials(this.image, null, null);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
