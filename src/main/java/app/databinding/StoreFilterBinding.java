/*
 * Concrete binding for a store filter screen: a search field two-way bound to the view model's
 * query LiveData, a store list, and an included action-buttons bar whose texts and state are set
 * once per full rebind. Typing runs textCallback, which writes the text into the query; query
 * changes come back through onFieldChange slot 1, mark bit 1 and rewrite the field in
 * executeBindings. setViewModel marks bit 2, invalidateAll marks bit 3 and also invalidates the
 * bar, and each executeBindings ends by running the bar's own bindings.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

import app.storefilter.StoreFilterViewModel;

public final class StoreFilterBinding extends ToolbarRecyclerBinding2 {
   public static final ViewDataBinding.IncludedLayouts INCLUDES;
   public static final SparseIntArray VIEW_IDS;
   // Writes the typed search text back into the view model's query
   public final InverseBindingListener textCallback = new InverseBindingListener() {
      @Override
      public final void onChange() {
         ToolbarRecyclerBinding2 binding = StoreFilterBinding.this;
         String text = TextViewBindingAdapter.getTextString(binding.searchInput);
         StoreFilterViewModel viewModel = binding.viewModel;
         boolean present;
         // Nothing is written when either the view model or its query LiveData is null, so text
         // typed before setViewModel is dropped.
         if (viewModel != null) {
            present = true;
         } else {
            present = false;
         }

         if (present) {
            MutableLiveData<String> query = viewModel.getQuery();
            if (query != null) {
               present = true;
            } else {
               present = false;
            }

            if (present) {
               query.setValue(text);
            }
         }
      }
   };
   // Bit 0: action buttons, bit 1: query, bit 2: view model, bit 3: full rebind
   public long dirtyFlags = -1L;

   static {
      // Eight slots: slot 0 is the root, slot 2 holds the included action_buttons binding, slots 3
      // to 7 are found by id, and slot 1, the search field, by tag.
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
      INCLUDES = includes;
      includes.setIncludes(0, new int[]{2}, new int[]{R.layout.action_buttons}, new String[]{"action_buttons"});
      SparseIntArray viewIds = new SparseIntArray();
      VIEW_IDS = viewIds;
      viewIds.put(R.id.stores_filter_toolbar, 3);
      viewIds.put(R.id.cancel_button, 4);
      viewIds.put(R.id.toolbar_divider, 5);
      viewIds.put(R.id.stores_search, 6);
      viewIds.put(R.id.stores_list, 7);
   }

   public StoreFilterBinding(View view, DataBindingComponent component) {
       this(view, component, ViewDataBinding.mapBindings(component, view, 8, INCLUDES, VIEW_IDS));
   }

   private StoreFilterBinding(View view, DataBindingComponent component, Object[] bindings) {
      super(view, (EditText) bindings[1], (ImageButton) bindings[4], (Toolbar) bindings[3], (RecyclerView) bindings[7], (ButtonsBinding) bindings[2], component);
      ButtonsBinding buttons = (ButtonsBinding)bindings[2];
      EditText searchInput = (EditText)bindings[1];
      LinearLayout storesSearch = (LinearLayout)bindings[6];
      View toolbarDivider = (View)bindings[5];
      // Linking the included binding to this one lets its rebind requests go through the
      // containing binding.
      ViewDataBinding appBar = this.appBar;
      if (appBar != null) {
         appBar.mContainingBinding = this;
      }

      ((ConstraintLayout)bindings[0]).setTag(null);
      this.searchInput.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      // The included bar gets the same owner so its LiveData observers follow the same lifecycle.
      super.setLifecycleOwner(owner);
      this.appBar.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(Object value) {
      return false;
   }

   @Override
   public final void setViewModel(StoreFilterViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(60);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      StoreFilterViewModel viewModel = this.viewModel;
      // Mask 14 is bits 1 to 3, so bit 0 (action buttons) alone leaves the search text untouched.
      // Example: setViewModel gives flags 4, 4 & 14 = 4, so the query is re-read and shown while
      // the bar setup under bit 3 is skipped.
      long changed = 14L & flags;
      String query = null;
      if (changed != 0L) {
         LiveData queryData;
         if (viewModel != null) {
            queryData = viewModel.getQuery();
         } else {
            queryData = null;
         }

         // Re-registering slot 1 on each pass moves observation to the current view model's
         // LiveData, or drops it when there is none.
         this.updateLiveDataRegistration(1, queryData);
         if (queryData != null) {
            query = (String)queryData.getValue();
         }
      }

      if ((flags & 8L) != 0L) {
         // Runs only on a full rebind: the subtitle takes the reset-button string, the title the
         // apply-button string, and the text watcher is installed here once rather than on every
         // query change.
         this.appBar.setSubtitle(this.mRoot.getResources().getString(R.string.product_store_filter_dialog_reset_button));
         this.appBar.setVisible(Boolean.TRUE);
         this.appBar.setTitle(this.mRoot.getResources().getString(R.string.product_store_filter_dialog_apply_button));
         this.appBar.setExpanded(true);
         TextViewBindingAdapter.setTextWatcher(this.searchInput, this.textCallback);
      }

      if (changed != 0L) {
         TextViewBindingAdapter.setText(this.searchInput, query);
      }

      // Runs after this binding's own views, so the bar's pending changes apply in the same pass.
      this.appBar.executeBindingsInternal();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the included bar also counts, even when this binding's flags are clear.
      if (this.appBar.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 8L;
      }

      this.appBar.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Slot 0 is the included bar and slot 1 the query LiveData; other slots report no change.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }

         MutableLiveData query = (MutableLiveData)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }

         return changed;
      }

      ButtonsBinding buttons = (ButtonsBinding)object;
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }
}
