/*
 * Binds a loading row whose LinearLayout container and title TextView are driven by a
 * TextBindingState. The state is registered as local field 2, and its text and mappedText LiveData
 * as fields 0 and 1. Changes set bits 4, 1 and 2 in dirtyFlags, and invalidateAll sets bit 8.
 * executeBindings re-reads only what the set bits cover: the title text, the title's visibility,
 * and the container background taken from getResourceId.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.common2.ViewBindings;
import app.ui.textstate.TextBindingState;
import com.ixdabex.honeyandroid.R;

public final class LoadingBinding extends SectionBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Only the progress bar is found by id. Slots 0 and 1, the container and the title, are
        // found through their binding tags.
        sparseIntArray.put(R.id.loading_progress_bar, 2);
    }

    public LoadingBinding(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, VIEW_IDS));
    }

    private LoadingBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(Object obj) {
        // A non-null object of any other type throws ClassCastException.
        setSectionState((TextBindingState) obj);
        return true;
    }

    @Override // app.databinding.SectionBinding
    public final void setSectionState(TextBindingState textBindingState) {
        // Registering before storing lets changes to the state object call onFieldChange(2, ...).
        // A new state replaces the earlier registration.
        updateRegistration(2, textBindingState);
        this.sectionState = textBindingState;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        boolean z = false;
        String str = null;
        int i = 0;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextBindingState textBindingState = this.sectionState;
        // 15 covers all four bits. 13 is 8 | 4 | 1 for the text, 14 is 8 | 4 | 2 for the
        // visibility, and 12 is 8 | 4 for the background.
        if ((15 & j) != 0) {
            if ((j & 13) != 0) {
                LiveData liveData = textBindingState != null ? textBindingState.getText() : null;
                // Re-registering on local field 0 keeps the title text tracking the current
                // state's LiveData.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    str = (String) liveData.getValue();
                }
            }
            if ((j & 14) != 0) {
                LiveData liveData2 = textBindingState != null ? textBindingState.getMappedText() : null;
                updateLiveDataRegistration(1, liveData2);
                // safeUnbox turns a missing state, LiveData or value into false.
                z = ViewDataBinding.safeUnbox(liveData2 != null ? (Boolean) liveData2.getValue() : null);
            }
            if ((j & 12) != 0) {
                // getResourceId is not observed, so a new resource id reaches the view only when
                // the state is replaced or everything is invalidated.
                Integer num = textBindingState != null ? textBindingState.getResourceId() : null;
                // A null id unboxes to 0, and setBackgroundResource(0) removes the background.
                i = ViewDataBinding.safeUnbox(num);
            }
        }
        if ((j & 12) != 0) {
            View view = this.container;
            view.setBackgroundResource(i);
        }
        // For example, when only mappedText changes, j is 2, so the visibility is updated while
        // the text and background are left alone.
        if ((j & 14) != 0) {
            ViewBindings.bindVisible(this.titleText, z);
        }
        if ((j & 13) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask includes bit 8, so a full rebind re-reads the text, the visibility and
            // the background.
            this.dirtyFlags = 8;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only a change reported with property id 0 sets a bit. Any other property id, or an
        // unknown field, returns false.
        if (i == 0) {
            MutableLiveData mutableLiveData = (MutableLiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 1) {
            LiveData liveData = (LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i != 2) {
            return false;
        } else {
            TextBindingState textBindingState = (TextBindingState) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }
}
