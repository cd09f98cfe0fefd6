/*
 * Pushes three values into an icon, a title and two views that get opposite visibility values.
 * Each setter stores its value, raises one dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and updates only the views whose mask overlaps them.
 * invalidateAll sets the refresh bit that every mask includes, so the first pass after
 * construction binds everything.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.common2.ViewBindings;
import ui.ImageViewExtKt;

import com.ixdabex.honeyandroid.R;

public final class BannerTextBinding extends TextFieldBindingBase {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Pending-change bits: 1 for the label, 2 for the enabled flag, 4 for the value and 8 for a
     * full refresh; they are read and written only under the instance lock.
     */
    public long dirtyFlags;

    static {
        viewIndexes.put(R.id.buttons_barrier, 5);
    }

    public BannerTextBinding(View view, androidx.databinding.DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, viewIndexes));
    }

    private BannerTextBinding(View view, androidx.databinding.DataBindingComponent component, Object[] objects) {
        // Six slots; only the barrier at 5 is found by id, and it is never bound.
        // objects[4] is passed before objects[3]; keep this order in step with the superclass
        // parameters.
        super(component, view, (ImageView) objects[1], (TextView) objects[2], (TextView) objects[4], (TextView) objects[3]);
        Barrier buttonsBarrier = (Barrier) objects[5];
        this.dirtyFlags = -1L;

        this.iconView.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);

        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(Object obj) {
        return false;
    }

    @Override
    public final void setTitleText(String text) {
        this.labelText = text;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(5);
        this.requestRebind();
    }

    @Override
    public final void setSubtitleText(String text) {
        this.valueText = text;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public final void setEnabledState(boolean enabled) {
        this.enabledFlag = enabled;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String label;
        boolean enabled;
        String value;

        // Takes and clears the pending bits in one step, so a setter that runs during this pass
        // raises a fresh bit and triggers another rebind instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        label = this.labelText;
        enabled = this.enabledFlag;
        value = this.valueText;

        // Each mask pairs a setter's bit with the refresh bit 8: the label uses 1|8, the enabled
        // flag 2|8 and the value 4|8. Example: after only setSubtitleText, dirty is 4, so 4&9 and
        // 4&10 are zero and only the title text is rewritten.
        long labelDirty = dirty & 9L;
        long enabledDirty = dirty & 10L;
        boolean disabled = false;
        if (enabledDirty != 0L) {
            disabled = !enabled;
        }
        long textDirty = dirty & 12L;

        if (labelDirty != 0L) {
            ImageViewExtKt.loadPlaceholder(this.iconView, label);
        }
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleView, value);
        }
        // subtitleView gets the enabled flag and detailView gets its negation, so the two views
        // always receive opposite values on a pass that touches them.
        if (enabledDirty != 0L) {
            ViewBindings.bindVisible(this.subtitleView, enabled);
            ViewBindings.bindVisible(this.detailView, disabled);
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

    @Override
    public final boolean onFieldChange(int i, Object obj, int type) {
        return false;
    }
}
