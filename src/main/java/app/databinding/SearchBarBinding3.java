package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.databinding.h_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.k0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;

import app.adapters.BindingAdapters;
import app.ralmeto.RalmeToViewModel;

/**
 * Two-way binding between the searchInput text and RalmeToViewModel.searchString. Dirty bits:
 * 1 searchString, 2 searchState, 4 full rebind.
 */
public final class SearchBarBinding3 extends SearchBarBinding2 {
    public final SearchTextWatcher searchStateandroidTextAttrChanged;
    public long mPendingFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Writes text typed into the search field back to the view model.
    class SearchTextWatcher implements h_2 {
        @Override
        public final void a() {
            String textString = BindingAdapters.getTextString(searchInput);
            RalmeToViewModel state = searchState;
            // Typed text is dropped when no view model or no searchString is set.
            if (state != null) {
                k0_2<String> search = state.searchString;
                if (search != null) {
                    search.k(textString);
                }
            }
        }
    }

    static {
        // Slots 2 to 4 are found by id, and slot 1, the input, is cast directly. The array size of
        // 5 covers slots 0 to 4.
        sViewsWithIds.put(R.id_2.search_bar, 2);
        sViewsWithIds.put(com.ixdabex.honeyandroid.R.id_2.search_overlay_cancel_button, 3);
        sViewsWithIds.put(com.ixdabex.honeyandroid.R.id_2.store_search_results, 4);
    }

    public SearchBarBinding3(View view, f_2 component) {
        this(view, component, ViewDataBinding.s(component, view, 5, null, sViewsWithIds));
    }

    private SearchBarBinding3(View view, f_2 component, Object[] bindings) {
        super(component, view, (ImageButton) bindings[3], (EditText) bindings[1], (RecyclerView) bindings[4]);
        // The watcher is created before q(), so the first pass (bit 4) has it to attach.
        this.searchStateandroidTextAttrChanged = new SearchTextWatcher();
        this.mPendingFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.searchInput.setTag(null);
        view.setTag(com.ixdabex.honeyandroid.R.id_2.dataBinding, this);
        q();
    }

    @Override
    public final boolean B(Object object) {
        setSearchState((RalmeToViewModel) object);
        return true;
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object obj) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // Slot 0 is searchString; a fieldId 0 change sets bit 1.
        k0_2 searchString = (k0_2) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.mPendingFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mPendingFlags;
            this.mPendingFlags = 0L;
        }
        RalmeToViewModel ralmeToViewModel = this.searchState;
        // 7 is any bit, so the text is re-read on a searchString change, a new view model or a
        // full rebind.
        long textFlags = 7L & dirtyFlags;
        int hintResId = 0;
        String str = null;
        if (textFlags != 0L) {
            LiveData liveData;
            if (ralmeToViewModel != null) {
                liveData = ralmeToViewModel.searchString;
            } else {
                liveData = null;
            }
            C(0, liveData);
            if (liveData != null) {
                str = (String) liveData.d();
            }
            // The hint is a plain field, so it is read only for bits 2 or 4, never on a text
            // change alone.
            if ((dirtyFlags & 6L) != 0L && ralmeToViewModel != null) {
                hintResId = ralmeToViewModel.searchHintResId;
            }
        }
        if ((6L & dirtyFlags) != 0L) {
            this.searchInput.setHint(hintResId);
        }
        if (textFlags != 0L) {
            BindingAdapters.setText(this.searchInput, str);
        }
        // Bit 4 is set only by q(), so the watcher is attached on a full rebind, not on every text
        // change.
        if ((dirtyFlags & 4L) != 0L) {
            BindingAdapters.setTextWatcher(this.searchInput, this.searchStateandroidTextAttrChanged);
        }
    }

    @Override
    public final boolean o() {
        synchronized (this) {
            if (this.mPendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void q() {
        synchronized (this) {
            this.mPendingFlags = 4L;
        }
        w();
    }

    @Override
    public final void setSearchState(RalmeToViewModel ralmeToViewModel) {
        this.searchState = ralmeToViewModel;
        synchronized (this) {
            this.mPendingFlags |= 2L;
        }
        g(59);
        w();
    }
}
