/*
 * Binds a store collection header (offer-ends text, label text, content area, terms menu button
 * and gold-offers button) to an ExploreCollectionItem. Three observed values and the item itself
 * each own a dirty bit and an observer slot: the offer-ends LiveData, the isLoaded LiveData and
 * the title ObservableInt. onFieldChange and setViewModel set those bits and request a rebind.
 * executeBindings takes a snapshot of the bits, clears them, recomputes only the matching groups
 * and writes each group's views. The plain item fields showGoldOffers and isValid are read only
 * for a new item or a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.legal.TermsMenuButtonView;

import app.store.ui.ExploreCollectionItem;
import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;

public final class StoreHeaderBinding extends TermsDetailBinding {
    /**
     * Only the carousel scroll area is found by id, at slot 6; every other view is found by its
     * binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 offer-ends LiveData, 2 item, 4 isLoaded LiveData, 8 title ObservableInt, 0x10 full
     * invalidation.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.store_carousel_scroll_area, 6);
    }

    public StoreHeaderBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Seven slots, with the container root at slot 0.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private StoreHeaderBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] views) {
        super(bindingComponent, view, (TextView) views[4], (LinearLayout) views[3], (RecyclerView) views[6],
                (TextView) views[1], (ConstraintLayout) views[0], (TermsMenuButtonView) views[5], (Button) views[2]);
        titleText.setTag(null);
        contentLayout.setTag(null);
        subtitleText.setTag(null);
        container.setTag(null);
        termsMenuButton.setTag(null);
        actionButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(Object variable) {
        setViewModel((ExploreCollectionItem) variable);
        return true;
    }

    @Override
    public final void setViewModel(ExploreCollectionItem viewModel) {
        // Observing the item in slot 1 lets its whole-object change notifications set bit 2 again
        // through onFieldChange.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in every group mask, so a new item recomputes every value.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives during the pass sets a fresh
        // bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ExploreCollectionItem viewModel = this.viewModel;
        int labelRes;
        boolean loaded;
        boolean showGoldOffers;
        boolean valid;
        StringResourceModel offerEndsMessage;
        // 0x1f is any of the five bits; with none set, no view is written.
        if ((0x1fL & dirtyFlags) != 0L) {
            // Without an item both flags stay false, so the terms menu button and the action
            // button get false.
            if ((dirtyFlags & 0x12L) != 0L && viewModel != null) {
                showGoldOffers = viewModel.showGoldOffers;
                valid = viewModel.isValid;
            } else {
                showGoldOffers = false;
                valid = false;
            }
            if ((dirtyFlags & 0x13L) != 0L) {
                LiveData offerEndsData;
                if (viewModel != null) {
                    offerEndsData = viewModel.offerEndsMessage;
                } else {
                    offerEndsData = null;
                }
                // Slot 0 follows the current item's LiveData; its changes come back with
                // localFieldId 0 and set bit 1.
                updateLiveDataRegistration(0, offerEndsData);
                if (offerEndsData != null) {
                    offerEndsMessage = (StringResourceModel) offerEndsData.getValue();
                } else {
                    offerEndsMessage = null;
                }
            } else {
                offerEndsMessage = null;
            }
            if ((dirtyFlags & 0x16L) != 0L) {
                LiveData loadedData;
                if (viewModel != null) {
                    loadedData = viewModel.isLoaded;
                } else {
                    loadedData = null;
                }
                updateLiveDataRegistration(2, loadedData);
                // A missing item, LiveData or value all give false for the content layout.
                loaded = ViewDataBinding.safeUnbox(loadedData != null ? (Boolean) loadedData.getValue() : null);
            } else {
                loaded = false;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                androidx.databinding.ObservableInt titleObservable;
                if (viewModel != null) {
                    titleObservable = viewModel.titleObservable;
                } else {
                    titleObservable = null;
                }
                updateRegistration(3, titleObservable);
                if (titleObservable != null) {
                    labelRes = titleObservable.get();
                } else {
                    // An absent observable or item leaves 0 as the subtitle resource.
                    labelRes = 0;
                }
            } else {
                labelRes = 0;
            }
        } else {
            labelRes = 0;
            valid = false;
            showGoldOffers = false;
            offerEndsMessage = null;
            loaded = false;
        }
        // For example, an offer-ends change sets bit 1; 1 & 0x13 hits while 0x16, 0x1a and 0x12
        // miss, so only titleText is rebound.
        if ((0x13L & dirtyFlags) != 0L) {
            ViewBindings.bindStringModel(titleText, offerEndsMessage);
        }
        if ((dirtyFlags & 0x16L) != 0L) {
            ViewBindings.bindVisible(contentLayout, loaded);
        }
        if ((0x1aL & dirtyFlags) != 0L) {
            ViewBindings.bindStringResource(subtitleText, labelRes);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            ViewBindings.bindVisible(termsMenuButton, valid);
            ViewBindings.bindVisible(actionButton, showGoldOffers);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, which every group mask contains, so the next pass rebinds every view.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    // Marks the binding dirty when an observed field reports a change.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId mirrors the slots: 0 offer-ends, 1 item, 2 isLoaded, 3 title. Only fieldId
        // 0 marks the bit; other ids and slots return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    androidx.databinding.ObservableInt titleObservable = (androidx.databinding.ObservableInt) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                androidx.lifecycle.MutableLiveData loadedData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            ExploreCollectionItem changedViewModel = (ExploreCollectionItem) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.lifecycle.MutableLiveData offerEndsData = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
