/*
 * Binds a daily deals header made of a scrolling RecyclerView and an included collage layout, and
 * stores an ExploreCarouselItem. Dirty bits are 1 for a change in the included header, 2 for an
 * item change and 4 for a full invalidate. The binding pass only clears its bits and runs the
 * included header's pass, so no view here is set from the item. setVariable and setItem both just
 * store the item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.explore2.ExploreCarouselItem;

import com.ixdabex.honeyandroid.R;

public final class CollectionDailyDealsHeaderBinding extends SearchSuggestionBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags = -1L;

    static {
        String[] names = new String[1];
        names[0] = "collection_daily_deals_header_collage";
        // Three slots: 0 is the root LinearLayout, 1 is the included collage and 2 is the scroll
        // area.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES = includes;
        includes.setIncludes(0, new int[]{1}, new int[]{R.layout.collection_daily_deals_header_collage}, names);
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.daily_deals_scroll_area, 2);
    }

    public CollectionDailyDealsHeaderBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                INCLUDES, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private CollectionDailyDealsHeaderBinding(View root, DataBindingComponent bindingComponent, Object[] children) {
        // Slot 2 is passed as the RecyclerView and slot 1 as the included binding, which the
        // superclass keeps as titleHeader.
        super(bindingComponent, root, (RecyclerView) children[2], (ViewModelBindingBase) children[1]);
        ViewDataBinding titleHeader = this.titleHeader;
        // Skipped when titleHeader is null after super returns.
        if (titleHeader != null) {
            titleHeader.mContainingBinding = this;
        }
        ((LinearLayout) children[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header needs the same owner so that its LiveData observation follows this
        // lifecycle.
        this.titleHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(Object variable) {
        // An argument of any other type throws ClassCastException here; null is stored, and the
        // method returns true.
        this.mItemViewModel = (ExploreCarouselItem) variable;
        return true;
    }

    @Override
    public final void setItem(ExploreCarouselItem itemViewModel) {
        // Stores the item without setting a dirty bit or requesting a rebind.
        this.mItemViewModel = itemViewModel;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Drops every bit at once; none of them decides any work in this pass.
            this.mDirtyFlags = 0L;
        }
        this.titleHeader.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4, which replaces bits 1 and 2.
            this.mDirtyFlags = 4;
        }
        this.titleHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the included header and 1 is the item; a true return asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTitleHeader((ViewModelBindingBase) object, fieldId);
            case 1:
                return onChangeItem((ExploreCarouselItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleHeader(ViewModelBindingBase TitleHeader, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeItem(ExploreCarouselItem Item, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
