/*
 * Assembles a store page skeleton from five included placeholder layouts and a title placeholder
 * under a linear layout root. This binding keeps its own dirty bits and forwards invalidation,
 * execution, pending checks and the lifecycle owner to the included bindings. Each included
 * binding is made to report to this one. onFieldChange maps observed slots 0 to 4 to dirty bits 1
 * to 16, while invalidateAll uses bit 32.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixdabex.honeyandroid.R;

public final class ProductPlaceholdersBinding extends MainLayoutBinding {

   /**
    * Seven slots are used: the root at 0, the included layouts at 1 to 5 and the title placeholder
    * at 6.
    */
   public static final ViewDataBinding.IncludedLayouts includes =
      new ViewDataBinding.IncludedLayouts(7);
   public static final SparseIntArray viewIds;

   static {
      String[] layouts = new String[]{
         "store_info_card_placeholder_view", "store_carousel_placeholder_view", "filter_bar_placeholder_view",
         "product_item_placeholder_view", "product_item_placeholder_view"
      };
      int[] indexes = new int[]{1, 2, 3, 4, 5};
      int[] layoutIds = new int[]{
         R.layout.store_info_card_placeholder_view, R.layout.store_carousel_placeholder_view,
         R.layout.filter_bar_placeholder_view, R.layout.product_item_placeholder_view,
         R.layout.product_item_placeholder_view
      };
      // Index 0 names the root as the parent of all five includes. The product item placeholder
      // layout is included twice, in slots 4 and 5, so each copy gets its own binding.
      includes.setIncludes(0, layouts, indexes, layoutIds);
      viewIds = new SparseIntArray();
      viewIds.put(R.id.title_placeholder, 6);
   }

   public long mDirtyFlags;
   public final LinearLayout placeholderGrid;

   public ProductPlaceholdersBinding(View view, DataBindingComponent bindingComponent) {
      this(view, bindingComponent, mapBindings(bindingComponent, view, 7, includes, viewIds));
   }

   // The layout's views are mapped once and shared by all of the lookups below.
   private ProductPlaceholdersBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
      // Slots go in the superclass's parameter order. The filter bar binding comes from 3, the
      // root from 0, the two product placeholders from 4 and 5, the carousel from 2 and the store
      // info card from 1.
      super(bindingComponent, view,
         (BareLayoutBinding) bindings[3],
         (LinearLayout) bindings[0],
         (EmptyBinding2) bindings[4],
         (EmptyBinding2) bindings[5],
         (HeaderBinding3) bindings[2],
         (PlainLayoutBinding) bindings[1]);
      this.mDirtyFlags = -1L;
      View titlePlaceholder = (View) bindings[6];
      ViewDataBinding includedBinding = this.toolbar;
      if (includedBinding != null) {
         // Setting mContainingBinding routes the included binding's rebind requests through this
         // binding. The null check skips any include slot left empty.
         includedBinding.mContainingBinding = this;
      }

      LinearLayout container = (LinearLayout) this.container;
      // placeholderGrid and the superclass's container field refer to the same root layout.
      this.placeholderGrid = container;
      container.setTag((Object) null);
      includedBinding = this.leftPanel;
      if (includedBinding != null) {
         includedBinding.mContainingBinding = this;
      }

      includedBinding = this.rightPanel;
      if (includedBinding != null) {
         includedBinding.mContainingBinding = this;
      }

      includedBinding = this.contentView;
      if (includedBinding != null) {
         includedBinding.mContainingBinding = this;
      }

      includedBinding = this.footer;
      if (includedBinding != null) {
         includedBinding.mContainingBinding = this;
      }

      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Each included binding receives the same lifecycle owner as this one.
      this.footer.setLifecycleOwner(lifecycleOwner);
      this.contentView.setLifecycleOwner(lifecycleOwner);
      this.toolbar.setLifecycleOwner(lifecycleOwner);
      this.leftPanel.setLifecycleOwner(lifecycleOwner);
      this.rightPanel.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean setVariable(Object value) {
      return true;
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }

      // Own flags are cleared first. Each included binding then runs its own pending work in the
      // order footer, content view, toolbar, left panel, right panel.
      this.footer.executeBindingsInternal();
      this.contentView.executeBindingsInternal();
      this.toolbar.executeBindingsInternal();
      this.leftPanel.executeBindingsInternal();
      this.rightPanel.executeBindingsInternal();
   }

   @Override
   public final boolean hasPendingBindings() {
      pending:
      {
         synchronized (this) {
            if (this.mDirtyFlags != 0L) {
               // A non-zero own flag breaks out of the labeled block straight to return true.
               // Otherwise the result is true as soon as any included binding has pending work.
               break pending;
            }
         }

         if (this.footer.hasPendingBindings()) {
            return true;
         } else if (this.contentView.hasPendingBindings()) {
            return true;
         } else if (this.toolbar.hasPendingBindings()) {
            return true;
         } else if (this.leftPanel.hasPendingBindings()) {
            return true;
         } else {
            return this.rightPanel.hasPendingBindings();
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 32L;
      }

      // All five children are invalidated before the single requestRebind, so one pass through
      // executeBindings reaches them all.
      this.footer.invalidateAll();
      this.contentView.invalidateAll();
      this.toolbar.invalidateAll();
      this.leftPanel.invalidateAll();
      this.rightPanel.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // For example, localFieldId 3 with fieldId 0 casts the object to BareLayoutBinding, sets bit
      // 8 and returns true. The same slot with any other fieldId falls through to return false, as
      // does any localFieldId above 4.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  if (localFieldId != 4) {
                     return false;
                  }

                  EmptyBinding2 panelBinding = (EmptyBinding2) object;
                  if (fieldId == 0) {
                     synchronized (this) {
                        mDirtyFlags |= 16L;
                        return true;
                     }
                  }
               } else {
                  BareLayoutBinding toolbarBinding = (BareLayoutBinding) object;
                  if (fieldId == 0) {
                     synchronized (this) {
                        mDirtyFlags |= 8L;
                        return true;
                     }
                  }
               }
            } else {
               EmptyBinding2 panelBinding = (EmptyBinding2) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     mDirtyFlags |= 4L;
                     return true;
                  }
               }
            }
         } else {
            PlainLayoutBinding footerBinding = (PlainLayoutBinding) object;
            if (fieldId == 0) {
               synchronized (this) {
                  mDirtyFlags |= 2L;
                  return true;
               }
            }
         }
      } else {
         HeaderBinding3 contentBinding = (HeaderBinding3) object;
         if (fieldId == 0) {
            synchronized (this) {
               mDirtyFlags |= 1L;
               return true;
            }
         }
      }

      return changed;
   }
}
