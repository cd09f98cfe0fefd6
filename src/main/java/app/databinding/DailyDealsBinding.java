/*
 * Shows a header string and six icon images taken from a TimedListItem. The model is observed in
 * slot 2, its item-list LiveData in slot 0 and its timestamp LiveData in slot 1. onFieldChange
 * turns a change in any slot into a dirty bit, and executeBindings reads the bits to decide which
 * sources to fetch again and which views to refresh. Setting a new model raises bit 4, which is in
 * both view masks, so the header and all icons are reloaded.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listitems.TimedListItem;
import ui.ImageViewExtKt;

import com.ixdabex.honeyandroid.R;

import java.util.List;

public final class DailyDealsBinding extends ViewModelBindingBase {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Pending bits: 1 when the item list changes, 2 when the timestamp changes, 4 when the model
     * is replaced and 8 for a full refresh; they are guarded by the instance lock.
     */
    public long dirtyFlags;

    static {
        viewIndexes.put(R.id.start_guideline, 8);
        viewIndexes.put(R.id.center_guideline, 9);
        viewIndexes.put(R.id.end_guideline, 10);
        viewIndexes.put(R.id.lower_third, 11);
        viewIndexes.put(R.id.top_third, 12);
        viewIndexes.put(R.id.daily_deals_header_layout, 13);
        viewIndexes.put(R.id.daily_deals_header_title, 14);
    }

    public DailyDealsBinding(View view, androidx.databinding.DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 15, null, viewIndexes));
    }

    private DailyDealsBinding(View view, androidx.databinding.DataBindingComponent component, Object[] objects) {
        // Fifteen slots: 0 to 7 are bound views, 8 to 14 are found by id; only the header title
        // (14) is kept after construction.
        // objects[7] goes before objects[14], followed by the six icons in slots 1 to 6; keep this
        // order in step with the superclass.
        super(component, view, (ConstraintLayout) objects[0], (TextView) objects[7], (TextView) objects[14], (ImageView) objects[1], (ImageView) objects[2], (ImageView) objects[3], (ImageView) objects[4], (ImageView) objects[5], (ImageView) objects[6]);
        Guideline centerGuideline = (Guideline) objects[9];
        LinearLayout headerLayout = (LinearLayout) objects[13];
        Guideline endGuideline = (Guideline) objects[10];
        Guideline lowerThird = (Guideline) objects[11];
        Guideline startGuideline = (Guideline) objects[8];
        Guideline topThird = (Guideline) objects[12];
        // Set to all bits first, then narrowed by invalidateAll to the refresh bit 8, which still
        // falls inside every mask.
        this.dirtyFlags = -1L;

        ((ConstraintLayout) objects[0]).setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.actionIconView.setTag(null);
        this.secondIconView.setTag(null);
        this.thirdIconView.setTag(null);
        this.fourthIconView.setTag(null);
        this.fifthIconView.setTag(null);

        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(Object obj) {
        setViewModel((TimedListItem) obj);
        return true;
    }

    @Override
    public final void setViewModel(TimedListItem timedListItem) {
        // Observes the model itself in slot 2 so its change notifications reach onFieldChange;
        // passing null drops that observation.
        updateRegistration(2, timedListItem);
        this.viewModel = timedListItem;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(59);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        LiveData list;
        long listDirty;
        LiveData timestamp;
        String header;
        String mainIcon;
        String actionIcon;
        String secondIcon;
        String thirdIcon;
        String fourthIcon;
        String fifthIcon;
        TimedListItem viewModel;
        long headerDirty;

        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // These stay null whenever the model, its LiveData or the list is null, and a view whose
        // mask fires is then bound with null instead of keeping its old content.
        mainIcon = null;
        actionIcon = null;
        secondIcon = null;
        thirdIcon = null;
        fourthIcon = null;
        fifthIcon = null;
        header = null;

        viewModel = this.viewModel;
        // Bits 4 and 8 appear in both inner masks, so a model swap or a full refresh walks both
        // branches below; a lone bit 1 or bit 2 walks only its own branch.
        listDirty = dirty & 15L;

        if (listDirty != 0L) {
            headerDirty = dirty & 13L;
            if (headerDirty != 0L) {
                if (viewModel != null) {
                    list = viewModel.getItems();
                } else {
                    list = null;
                }
                // Points slot 0 at the current list LiveData, so the list of a newly set model is
                // watched and the old one is not; a null source clears the slot.
                updateLiveDataRegistration(0, list);

                List list2;
                if (list != null) {
                    list2 = (List) list.getValue();
                } else {
                    list2 = null;
                }
                // getFromList returns null for an index past the end of the list, so a shorter
                // list leaves the later icons empty. Example: a 3-item list fills fifth (0),
                // fourth (1) and second (2), while third, action and main stay null. Each element
                // is cast to String, so a non-string element throws ClassCastException.
                if (list2 != null) {
                    mainIcon = (String) ViewDataBinding.getFromList(list2, 5);
                    thirdIcon = (String) ViewDataBinding.getFromList(list2, 3);
                    fourthIcon = (String) ViewDataBinding.getFromList(list2, 1);
                    actionIcon = (String) ViewDataBinding.getFromList(list2, 4);
                    secondIcon = (String) ViewDataBinding.getFromList(list2, 2);
                    fifthIcon = (String) ViewDataBinding.getFromList(list2, 0);
                }
            }
            if ((dirty & 14L) != 0L) {
                if (viewModel != null) {
                    timestamp = viewModel.getTimestamp();
                } else {
                    timestamp = null;
                }
                updateLiveDataRegistration(1, timestamp);
                if (timestamp != null) {
                    header = (String) timestamp.getValue();
                } else {
                    header = null;
                }
            }
        }

        // Mask 14 covers bits 2, 4 and 8: a timestamp change, a model swap or a refresh. Example:
        // a change to the list alone gives dirty 1, and 1&14 is 0, so the header text is left as
        // is while 1&13 reloads the icons.
        if ((dirty & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, header);
        }
        if ((dirty & 13L) != 0L) {
            ImageViewExtKt.loadCenteredImage(this.iconView, mainIcon);
            ImageViewExtKt.loadCenteredImage(this.actionIconView, actionIcon);
            ImageViewExtKt.loadCenteredImage(this.secondIconView, secondIcon);
            ImageViewExtKt.loadCenteredImage(this.thirdIconView, thirdIcon);
            ImageViewExtKt.loadCenteredImage(this.fourthIconView, fourthIcon);
            ImageViewExtKt.loadCenteredImage(this.fifthIconView, fifthIcon);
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
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    /**
     * Maps a change in observed slot i to its dirty bit (slot 0 to 1, slot 1 to 2, slot 2 to 4)
     * and returns true so the library schedules a rebind. Only field id 0, the library's id for
     * all properties, counts; other ids and other slots return false.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int type) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                TimedListItem item = (TimedListItem) obj;
                if (type == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            LiveData timestampData = (LiveData) obj;
            if (type == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            return false;
        }
        LiveData itemsData = (LiveData) obj;
        if (type == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
