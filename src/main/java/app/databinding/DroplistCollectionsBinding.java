/*
 * Binds a dialog layout to three variables: a BindingViewModel item, a text string and a
 * DroplistItemCollectionsViewModel owner. The dialog holds an image, a loading view, a list and an
 * included action-buttons layout. Each setter ORs one bit into mDirtyFlags and requests a rebind,
 * and LiveData change callbacks reach onFieldChange and set their own bits. executeBindings takes
 * and clears the flags under the lock, writes only the views whose mask matches, then runs the
 * included action-buttons binding in the same pass. The constructor ends with invalidateAll, so
 * the first pass fills every view, including the fixed button titles; bits are 0x1 buttons, 0x2
 * busy state, 0x4 item, 0x8 text, 0x10 owner and 0x20 full refresh.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.loading.LoadingView;

import app.ui.common2.BindingViewModel;
import app.ui.common2.ViewBindings;
import droplist.DroplistItemCollectionsViewModel;
import ui.ImageViewExtKt;

public final class DroplistCollectionsBinding extends DroplistCollectionsBindingBase  {

    /**
     * Places action_buttons inside the view at slot 0 and gives it binding slot 3; the size of 8
     * matches the slot count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 4 to 7 for views found by id rather than written by this binding.
     */
    public static final SparseIntArray sViewsWithIds;
    // we initialize all bindings to -1L indicating there is a pending binding update.
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
                0,
                new int[]{3},
                new int[]{R.layout.action_buttons},
                new String[]{"action_buttons"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_layout, 4);
        sViewsWithIds.put(R.id.prompt_text, 5);
        sViewsWithIds.put(R.id.product_divider, 6);
        sViewsWithIds.put(R.id.droplist_collections_list, 7);
    }

    public DroplistCollectionsBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and returns an 8-slot array laid out by sIncludes
        // and sViewsWithIds, which the private constructor then casts slot by slot.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DroplistCollectionsBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Each cast depends on the slot numbers fixed in the static block, so moving a view in the
        // layout means changing both places.
        super(bindingComponent, root, (ButtonsBinding) bindings[3]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[7]
            , (LoadingView) bindings[2]
            );
        // With mContainingBinding set, the included binding's rebind requests go through this
        // binding.
        if (actionButtons != null) {
            actionButtons.mContainingBinding = this;
        }
        // Tags used to find these views while mapping are cleared once the views are held in
        // fields.
        this.imageView.setTag(null);
        this.loadingView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding under R.id.dataBinding lets later lookups on the root view return
        // it instead of building another.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this forwarding, LiveData observed by the included buttons would not follow the
        // same lifecycle owner.
        actionButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x20 is part of every mask tested in executeBindings, so
                // this one bit reruns all blocks.
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, so its views refresh when executeBindingsInternal runs at
        // the end of this binding's pass.
        actionButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending when either it or the included buttons still hold
        // unapplied changes.
        if (actionButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(Object variable)  {
        // The owner is the only variable accepted here; an object of another type makes the cast
        // throw ClassCastException.
        setOwner((DroplistItemCollectionsViewModel) variable);
        return true;
    }

    @Override
    public final void setDroplistItem(BindingViewModel droplistItem) {
        this.mDroplistItem = droplistItem;
        synchronized(this) {
            // 0x4 appears only in mask 0x24, so a new item reruns only the button-style block.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setText(String text) {
        this.mText = text;
        synchronized(this) {
            // 0x8 appears only in mask 0x28, so new text reruns only the placeholder-image block.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public final void setOwner(DroplistItemCollectionsViewModel owner) {
        this.mViewModel = owner;
        synchronized(this) {
            // 0x10 is in mask 0x32, so a new owner re-reads and re-registers its busy state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 1 matches the slot passed to updateLiveDataRegistration in executeBindings;
        // returning true tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeActionButtons((ButtonsBinding) object, fieldId);
            case 1 :
                return onChangeItemsViewBusyState((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionButtons(ButtonsBinding actionButtons, int fieldId) {
        // Only fieldId 0 marks the binding dirty; other field ids are ignored and reported as no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemsViewBusyState(LiveData itemsViewBusyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x2 is only in mask 0x32, so a busy-state change reruns just the loading-view
                // block.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits for
        // the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean ownerBusyStateBoolean = false;

        BindingViewModel droplistItem = this.mDroplistItem;
        String text = this.mText;
        DroplistItemCollectionsViewModel owner = this.mViewModel;

        // 0x32 is 0x2 busy-state change, 0x10 new owner, or 0x20 full refresh.
        if ((dirtyFlags & 0x32L) != 0) {
                LiveData itemsViewBusyState = null;
                if (owner != null) {
                    // read owner.busyState
                    itemsViewBusyState = (LiveData) owner.getBusyState().getValue();
                }

                // Re-registering slot 1 swaps the observed LiveData; passing null when there is no
                // owner drops the earlier observation.
                updateLiveDataRegistration(1, itemsViewBusyState);

                Boolean itemsViewBusyStateGet = null;
                if (itemsViewBusyState != null) {
                    // read owner.busyState.getValue()
                    itemsViewBusyStateGet = (Boolean) itemsViewBusyState.getValue();
                }

                // safeUnbox turns a missing value into false; with no owner, the value stays null,
                // so the loading view is hidden.
                ownerBusyStateBoolean = ViewDataBinding.safeUnbox(itemsViewBusyStateGet);
        }

        // Mask 0x24: a new item or a full refresh.
        if ((dirtyFlags & 0x24L) != 0) {
            actionButtons.setStyle(droplistItem);
        }
        // The fixed cancel and done texts are written only on a full refresh, that is the first
        // pass or after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            actionButtons.setSubtitle(mRoot.getResources().getString(R.string.droplist_item_collection_dialog_cancel_button));
            actionButtons.setVisible(Boolean.TRUE);
            actionButtons.setTitle(mRoot.getResources().getString(R.string.droplist_item_collection_dialog_done_button));
            actionButtons.setExpanded(true);
        }
        // Mask 0x28: a text change or a full refresh; text is still null if setText was never
        // called.
        if ((dirtyFlags & 0x28L) != 0) {
            ImageViewExtKt.loadPlaceholder(this.imageView, text);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindings.bindVisible(this.loadingView, ownerBusyStateBoolean);
        }
        // Runs the included binding's pending work in this same pass, after its inputs were set
        // above.
        actionButtons.executeBindingsInternal();
    }

    /**
     * Inflates droplist_item_collections_dialog with no binding component and casts the result to
     * this type.
     */
    public static DroplistCollectionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (DroplistCollectionsBinding) inflateInternal(inflater, R.layout.droplist_item_collections_dialog, parent, attachToParent, null);
    }
}
