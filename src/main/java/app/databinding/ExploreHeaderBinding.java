/*
 * Binds a collection card item to a header row, showing the item's title LiveData in priceView and
 * its subtitle LiveData in titleView. setData registers the item in slot 0. executeBindings
 * registers the two LiveData in slots 1 and 2, so a later value change sets only its own dirty bit
 * and rewrites only its own text view.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.explore4.ExploreCollectionCardItem;

import com.ixdabex.honeyandroid.R;

public final class ExploreHeaderBinding extends HeaderItemBinding {

    public static final SparseIntArray viewIndexMap;
    /**
     * Bit 0x1 marks a new or changed item, 0x2 the title LiveData, 0x4 the subtitle LiveData and
     * 0x8 a full rebind from invalidateAll.
     */
    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        // Only the icon is found by id, at index 3 of the four-entry array; the other views take
        // indices 0 to 2.
        viewIndexMap.put(R.id.explore_header_icon, 3);
    }

    public ExploreHeaderBinding(final View v, final DataBindingComponent bindingComponent) {
        this(v, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, v, 4, null, ExploreHeaderBinding.viewIndexMap));
    }

    // Receives the views mapped from the layout.
    private ExploreHeaderBinding(final View v, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, v, (TextView) bindings[2], (LinearLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        this.priceView.setTag(null);
        v.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final Object variable) {
        this.setData((ExploreCollectionCardItem) variable);
        return true;
    }

    @Override
    public final void setData(final ExploreCollectionCardItem data) {
        // Registering in slot 0 sends the item's own property notifications to onFieldChange case
        // 0.
        this.updateRegistration(0, data);
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(59);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ExploreCollectionCardItem data = this.data;
        String subtitle = null;
        String title;
        if ((dirtyFlags & 0xFL) != 0x0L) {
            // Mask 0xB is 0x8, 0x2 and 0x1, so the title is recomputed on a full rebind, a new
            // item or a title change, but not on a subtitle change.
            if ((dirtyFlags & 0xBL) != 0x0L) {
                LiveData live;
                if (data != null) {
                    live = data.getTitleLive();
                }
                else {
                    live = null;
                }
                // Registering on each pass keeps slot 1 on the current item's title LiveData, or
                // clears it when there is no item.
                this.updateLiveDataRegistration(1, live);
                if (live != null) {
                    title = (String) live.getValue();
                }
                else {
                    title = null;
                }
            }
            else {
                title = null;
            }
            // Mask 0xD is 0x8, 0x4 and 0x1. For example, a subtitle-only change leaves flags at
            // 0x4. Then 0x4 & 0xB is 0, so priceView is untouched, while 0x4 & 0xD is 4, so
            // titleView is rewritten.
            if ((dirtyFlags & 0xDL) != 0x0L) {
                LiveData live2;
                if (data != null) {
                    live2 = data.getSubtitleLive();
                }
                else {
                    live2 = null;
                }
                this.updateLiveDataRegistration(2, live2);
                if (live2 != null) {
                    subtitle = (String) live2.getValue();
                }
            }
        }
        else {
            title = null;
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            // The subtitle value goes to titleView, and it is null when the item or its LiveData
            // is missing.
            TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        if ((dirtyFlags & 0xBL) != 0x0L) {
            // The title value goes to priceView under the same mask that computed it.
            TextViewBindingAdapter.setText(this.priceView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, which all three masks include, so the first pass sets both
            // texts and registers both LiveData.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int presumablyFrequently) {
        // Slot n maps to bit 1 << n. Only field id 0 marks the change, and any other id returns
        // false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                final MutableLiveData liveData = (MutableLiveData) o;
                if (presumablyFrequently == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                final MutableLiveData liveData2 = (MutableLiveData) o;
                if (presumablyFrequently == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                return false;
            }
            case 0: {
                final ExploreCollectionCardItem exploreCollectionCardItem = (ExploreCollectionCardItem) o;
                if (presumablyFrequently == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
