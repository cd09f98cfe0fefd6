/*
 * Binds a static learn-more layout with a FrameLayout root. Its views are found by id and handed
 * to the superclass, and there are no bound expressions. Variables are ignored, and a rebind only
 * clears the single dirty bit set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.legal.TermsMenuButtonView;

public final class LearnMoreBinding extends TermsFooterBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Each entry maps a view id to its slot in the array mapBindings returns; slot 0 is the
        // root.
        sparseIntArray.put(R.id.how_it_works, 1);
        sparseIntArray.put(R.id.honey_gold_rewards_txt, 2);
        sparseIntArray.put(R.id.terms_apply_button, 3);
        sparseIntArray.put(R.id.get_started_continue, 4);
        sparseIntArray.put(R.id.close_learn_more, 5);
    }

    public LearnMoreBinding(View view, DataBindingComponent dataBindingComponent) {
        // Six slots: the root plus the five ids in VIEW_IDS.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, VIEW_IDS));
    }

    private LearnMoreBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are passed by position to the superclass, so the order follows its parameters
        // rather than the slot numbers. Slot 1 is mapped but not passed on.
        super(dataBindingComponent, view, (MaterialButton) bindings[5], (MaterialButton) bindings[4], (TextView) bindings[2], (TermsMenuButtonView) bindings[3]);
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(Object obj) {
        // Any variable, including null, is accepted, ignored and reported as handled.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
