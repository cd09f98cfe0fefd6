/*
 * Concrete binding for a list container, a recycler view and a button, observing one bindable
 * model in slot 0. Setting the model, or a change inside it, raises bit 1, and invalidateAll
 * raises bit 2. Either bit makes executeBindings write fixed values: false as the container's
 * visibility flag and null as the button text.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common2.ViewBindings;

import bindingbase.BindingBase;

import com.ixdabex.honeyandroid.R;

public final class ListWithButtonBinding extends ButtonBindingBase {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;
    public final LinearLayout listContainer;

    static {
        viewIndexes.put(R.id.recyclerView, 3);
    }

    public ListWithButtonBinding(View view, androidx.databinding.DataBindingComponent component) {
        // Four slots: the root at 0, the list container at 1, the button at 2, and the recycler
        // view found by id at 3.
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, viewIndexes));
    }

    private ListWithButtonBinding(View view, androidx.databinding.DataBindingComponent component, Object[] objects) {
        super(view, (Button) objects[2], component);
        RecyclerView recyclerView = (RecyclerView) objects[3];

        ((LinearLayout) objects[0]).setTag(null);
        this.listContainer = (LinearLayout) objects[1];
        this.listContainer.setTag(null);
        this.dirtyFlags = -1L;
        this.button.setTag(null);

        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(Object obj) {
        // The cast makes a non-BindingBase argument fail with ClassCastException before anything
        // changes; the object is then observed in slot 0 and replaces any previous one there.
        updateRegistration(0, (BindingBase) obj);
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(59);
        this.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;

        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Mask 3 covers both bits, so a model change (1) and a refresh (2) both rebind the same
        // constant values.
        if ((dirty & 3L) != 0L) {
            ViewBindings.bindVisible(this.listContainer, false);
            TextViewBindingAdapter.setText(this.button, null);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * Only the model in slot 0 with field id 0 triggers a rebind; other slots and ids return
     * false.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int type) {
        if (i != 0) {
            return false;
        }
        BindingBase model = (BindingBase) obj;
        if (type == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
