/*
 * Binds a follow row whose ConstraintLayout root holds an image, a name, a divider and a follow
 * button, with a StorePlaceholderItem as its variable. Dirty bits are 1 for an item change and 2
 * for a full invalidate. The binding pass clears the bits and sets no view, so the views keep
 * whatever the layout gives them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.store.header.StorePlaceholderItem;

import com.ixdabex.honeyandroid.R;

public final class FollowItemBinding extends RootLayoutBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 4 are found by id; slot 0 is the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.image_view, 1);
        VIEWS_WITH_IDS.put(R.id.name, 2);
        VIEWS_WITH_IDS.put(R.id.divider, 3);
        VIEWS_WITH_IDS.put(R.id.follow_button, 4);
    }

    public FollowItemBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private FollowItemBinding(View root, DataBindingComponent bindingComponent, Object[] children) {
        // Only the root slot is passed to the superclass.
        super(bindingComponent, root, (ConstraintLayout) children[0]);
        View viewDivider = (View) children[3];
        View viewFollowButton = (View) children[4];
        View viewImageView = (View) children[1];
        View viewName = (View) children[2];
        // this.root is the superclass's field, not the root parameter used on the next line.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // A value of any other non-null type throws ClassCastException; null or a
        // StorePlaceholderItem returns true.
        StorePlaceholderItem item = (StorePlaceholderItem) variable;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2, which discards a pending bit 1.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((StorePlaceholderItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(StorePlaceholderItem Item, int fieldId) {
        // Only field id 0 sets bit 1; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
