/*
 * Keeps the search EditText and the view model's search string in step in both directions. From
 * model to view, executeBindings observes the searchString LiveData at slot 0 and copies its value
 * and the model's hint into the field. From view to model, the SearchTextWatcher is installed only
 * on a full rebind and writes each edit back into that LiveData. That write then returns through
 * onFieldChange as another rebind.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

import app.ralmeto.RalmeToViewModel;

/**
 * Two-way binding between the searchInput text and RalmeToViewModel.searchString. Dirty bits:
 * 1 searchString, 2 searchState, 4 full rebind.
 */
public final class SearchBarBinding3 extends SearchBarBinding2 {
    /**
     * Created once per binding and reused, so the same listener is attached on every full rebind.
     */
    public final SearchTextWatcher searchStateandroidTextAttrChanged;
    public long mPendingFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Writes text typed into the search field back to the view model.
    class SearchTextWatcher implements InverseBindingListener {
        @Override
        public final void onChange() {
            // Reads the field's current text; if the model or its search LiveData is missing, the
            // edit is dropped without error.
            String textString = TextViewBindingAdapter.getTextString(searchInput);
            RalmeToViewModel state = searchState;
            if (state != null) {
                MutableLiveData<String> search = state.getSearchString();
                if (search != null) {
                    search.setValue(textString);
                }
            }
        }
    }

    static {
        // Indices 2 to 4 hold id'd views without expressions; index 0 is the root LinearLayout and
        // index 1 the bound EditText.
        sViewsWithIds.put(R.id.search_bar, 2);
        sViewsWithIds.put(com.ixdabex.honeyandroid.R.id.search_overlay_cancel_button, 3);
        sViewsWithIds.put(com.ixdabex.honeyandroid.R.id.store_search_results, 4);
    }

    public SearchBarBinding3(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private SearchBarBinding3(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (ImageButton) bindings[3], (EditText) bindings[1], (RecyclerView) bindings[4]);
        this.searchStateandroidTextAttrChanged = new SearchTextWatcher();
        // -1 marks everything dirty until invalidateAll narrows it to the full-rebind bit.
        this.mPendingFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.searchInput.setTag(null);
        view.setTag(com.ixdabex.honeyandroid.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(Object object) {
        // Casts to RalmeToViewModel, throwing for other types; null is stored as is. The method
        // always reports success.
        setSearchState((RalmeToViewModel) object);
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData searchString = (MutableLiveData) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.mPendingFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mPendingFlags;
            this.mPendingFlags = 0L;
        }
        RalmeToViewModel ralmeToViewModel = this.searchState;
        // Mask 7 catches any bit, so the text is re-read on model edits, model swaps and full
        // rebinds. The registration is refreshed each time, so the observer follows the current
        // model.
        long textFlags = 7L & dirtyFlags;
        int hintResId = 0;
        String str = null;
        if (textFlags != 0L) {
            LiveData liveData;
            if (ralmeToViewModel != null) {
                liveData = ralmeToViewModel.getSearchString();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                str = (String) liveData.getValue();
            }
            // The hint is a plain getter with no observer, so it is re-read only on a model swap
            // or full rebind. Typing alone (dirty 1) skips it and leaves hintResId at 0, which is
            // never applied because the apply step uses the same mask.
            if ((dirtyFlags & 6L) != 0L && ralmeToViewModel != null) {
                hintResId = ralmeToViewModel.getSearchHintResId();
            }
        }
        if ((6L & dirtyFlags) != 0L) {
            this.searchInput.setHint(hintResId);
        }
        if (textFlags != 0L) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged,
            // which stops the watcher's write-back from looping.
            TextViewBindingAdapter.setText(this.searchInput, str);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // Attached only on a full rebind, so the listener is not re-attached on model or text
            // changes.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, this.searchStateandroidTextAttrChanged);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mPendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags, so bit 4 alone drives text, hint and watcher.
            this.mPendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setSearchState(RalmeToViewModel ralmeToViewModel) {
        this.searchState = ralmeToViewModel;
        synchronized (this) {
            this.mPendingFlags |= 2L;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }
}
