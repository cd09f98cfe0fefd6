/*
 * Binds a brand search field to a BrandFilterViewModel in both directions: executeBindings copies
 * the query LiveData into the field, and searchTextWatcher copies typed text back into it.
 * Setters, LiveData callbacks and invalidateAll set bits in dirtyFlags under the object's lock and
 * call requestRebind. executeBindings then reads and clears the bits to decide which work to do.
 * Bit 0x1 marks a query change, 0x2 a new adapter and 0x4 a full invalidation.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

import brands.filter.BrandFilterViewModel;

public final class BrandSearchBinding extends AbstractSearchListBinding {

  /**
   * Maps the ids of views that carry no binding tag to their slots in the mapBindings array; slots
   * 0 and 1 come from tagged views.
   */
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  // Writes the text typed into the search field back into the view model's query.
  public final InverseBindingListener searchTextWatcher = new InverseBindingListener() {
    @Override
    public final void onChange() {
      String text = TextViewBindingAdapter.getTextString(BrandSearchBinding.this.searchField);
      BrandFilterViewModel adapter = BrandSearchBinding.this.adapter;
      if (adapter != null) {
          androidx.lifecycle.MutableLiveData<String> query = adapter.getQuery();
          if (query != null) {
              query.setValue(text);
          }
      }
    }
  };
  /**
   * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x4
   * before any binding pass.
   */
  public long dirtyFlags = -1;

  static {
    viewIdToIndex.put(R.id.toolbar_divider, 2);
    viewIdToIndex.put(R.id.brands_search, 3);
    viewIdToIndex.put(R.id.brands_list, 4);
  }

  public BrandSearchBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
  }

  private BrandSearchBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(root
        , (EditText) bindings[1]
        , (RecyclerView) bindings[4]
        , bindingComponent);
    final View toolbarDivider = (View) bindings[2];
    final LinearLayout brandsSearch = (LinearLayout) bindings[3];
    this.searchField.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Storing this binding under R.id.dataBinding lets it be found again from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object value) {
    return false;
  }

  @Override
  public final void setAdapter(BrandFilterViewModel adapter) {
    this.adapter = adapter;
    synchronized(this) {
      // Sets only 0x2, so the next pass refreshes the text but does not attach the watcher again,
      // which needs 0x4.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(60);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Snapshotting and clearing the bits under the lock means a change arriving mid-pass sets
    // fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BrandFilterViewModel adapter = this.adapter;
    String adapterQueryValue = null;

    if ((dirtyFlags & 0x7L) != 0) {
        LiveData adapterQuery = null;
        if (adapter != null) {
            adapterQuery = adapter.getQuery();
        }
        // Moves the slot-0 observer to the current query LiveData, or drops it when there is no
        // adapter or query.
        updateLiveDataRegistration(0, adapterQuery);

        if (adapterQuery != null) {
            adapterQueryValue = (String) adapterQuery.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.searchField, adapterQueryValue);
    }
    // The watcher is attached only on a full invalidation, which the constructor's invalidateAll
    // provides for the first pass.
    if ((dirtyFlags & 0x4L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.searchField, searchTextWatcher);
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
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
    switch(localFieldId) {
      case 0 :
        // Slot 0 is the query LiveData registered in executeBindings.
        return onAdapterQueryChange((androidx.lifecycle.MutableLiveData) data, fieldId);
    }
    return false;
  }

  // A field id of 0 means that the whole observed object changed.
  private boolean onAdapterQueryChange(androidx.lifecycle.MutableLiveData adapterQuery, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
