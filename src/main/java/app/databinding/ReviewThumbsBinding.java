/*
 * Binds a SubtitledTextItem to two text views, watching the item and its three LiveData fields so
 * any of them can trigger a rebind. Each observed id owns the mDirtyFlags bit 1 shifted by that
 * id, and 0x10 means invalidate all. onFieldChange and setItem set bits, and executeBindings
 * snapshots them and redraws only the views whose masks they hit. The subtitle value and the
 * visibility are applied to titleText, and the title value to subtitleText.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listitems.SubtitledTextItem;
import app.ui.common2.ViewBindings;


import com.ixdabex.honeyandroid.R;

public final class ReviewThumbsBinding extends ItemSummaryBinding {

    public ReviewThumbsBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Wires up the views mapped from the layout.
    private ReviewThumbsBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Three slots and no id map: slot 0 is the root ConstraintLayout, and slots 1 and 2 become
        // titleText and subtitleText in the superclass.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x10 alone is enough because every mask in executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int modeField) {
        // These ids match the ones given to updateRegistration and updateLiveDataRegistration: 0
        // hasSubtitle, 1 subtitle, 2 item, 3 title.
        switch (localFieldId) {
            case 0 :
                return onChangeItemHasSubtitle((androidx.lifecycle.LiveData) object, modeField);
            case 1 :
                return onChangeItemSubtitle((androidx.lifecycle.LiveData) object, modeField);
            case 2 :
                return onChangeItem((SubtitledTextItem) object, modeField);
            case 3 :
                return onChangeItemTitle((androidx.lifecycle.LiveData) object, modeField);
        }
        return false;
    }
    private boolean onChangeItemHasSubtitle(androidx.lifecycle.LiveData<java.lang.Boolean> ItemHasSubtitle, int modeField) {
        // Only mode 0 marks the binding dirty; any other mode returns false and schedules nothing.
        if (modeField != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeItemSubtitle(androidx.lifecycle.LiveData<java.lang.String> ItemSubtitle, int modeField) {
        if (modeField != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeItem(SubtitledTextItem Item, int modeField) {
        if (modeField != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeItemTitle(androidx.lifecycle.LiveData<java.lang.String> ItemTitle, int modeField) {
        if (modeField != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(Object variable) {
        setItem((SubtitledTextItem) variable);
        return true;
    }

    @Override
    public final void setItem(SubtitledTextItem Item) {
        // Registering under id 2 moves the observer from any previous item to this one, so changes
        // to a replaced item no longer mark this binding.
        updateRegistration(2, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags under the lock, so a change that arrives mid-bind sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> ItemHasSubtitle = null;
        java.lang.String ItemSubtitle = null;
        SubtitledTextItem Item = item;
        boolean ItemHasSubtitleGetValue = false;
        java.lang.String ItemTitleGetValue = null;
        java.lang.Boolean ItemHasSubtitleGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> ItemSubtitle1 = null;
        androidx.lifecycle.LiveData<java.lang.String> ItemTitle = null;

        // 0x1f covers all five bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 means invalidate-all, item or hasSubtitle. Example: a new hasSubtitle value
            // sets 0x1, which hits 0x15 but neither 0x16 nor 0x1c, so only the visibility is
            // recomputed.
            if ((dirtyFlags & 0x15L) != 0) {
                    // read item != null ? item.hasSubtitle : null
                    ItemHasSubtitle = Item != null ? Item.getHasSubtitle() : null;
                    // Re-registering on each pass follows the current item's LiveData; a null item
                    // registers null, which stops watching id 0.
                    updateLiveDataRegistration(0, ItemHasSubtitle);


                    if (ItemHasSubtitle != null) {
                        // read item.hasSubtitle's value
                        ItemHasSubtitleGetValue1 = (java.lang.Boolean) ItemHasSubtitle.getValue();
                    }

                    // A null item, or a LiveData with no value, yields false here through
                    // safeUnbox.
                    ItemHasSubtitleGetValue = ViewDataBinding.safeUnbox(ItemHasSubtitleGetValue1);
            }
            // 0x16 means invalidate-all, item or subtitle.
            if ((dirtyFlags & 0x16L) != 0) {


                    // read item != null ? item.subtitle : null
                    ItemSubtitle1 = Item != null ? Item.getSubtitle() : null;
                    updateLiveDataRegistration(1, ItemSubtitle1);


                    if (ItemSubtitle1 != null) {
                        // read item.subtitle's value
                        ItemSubtitle = (java.lang.String) ItemSubtitle1.getValue();
                    }
            }
            // 0x1c means invalidate-all, item or title; a title change alone (0x8) lands only in
            // this block.
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read item != null ? item.title : null
                    ItemTitle = Item != null ? Item.getTitle() : null;
                    updateLiveDataRegistration(3, ItemTitle);


                    if (ItemTitle != null) {
                        // read item.title's value
                        ItemTitleGetValue = (java.lang.String) ItemTitle.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The hasSubtitle value drives bindVisible on titleText.
            ViewBindings.bindVisible(this.titleText, ItemHasSubtitleGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // titleText gets the subtitle string, which is null when the item or its value is
            // null.
            TextViewBindingAdapter.setText(this.titleText, ItemSubtitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // subtitleText gets the title string.
            TextViewBindingAdapter.setText(this.subtitleText, ItemTitleGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.hasSubtitle
        flag 1 (0x2L): item.subtitle
        flag 2 (0x4L): item
        flag 3 (0x8L): item.title
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
