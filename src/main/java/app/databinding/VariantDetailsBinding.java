/*
 * Binds a selected-product view model to a panel with a loading view, three text views and an
 * image, each view driven by one of six LiveData on the model. Bits 0x1 to 0x20 mark changes to
 * minQuantities, variantName, maxQuantities, isSelectionComplete, isSelectionIncomplete and
 * loadingState. Bit 0x40 means the model was replaced and 0x80 means full invalidation. Each
 * LiveData step masks its own bit with 0xc0, so a new model or invalidateAll re-reads and
 * re-registers all six, while a single LiveData change touches only its own views.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.loading.LoadingView;

import selectedproduct.SelectedProductViewModel;
import app.ui.common2.ViewBindings;
import ui.ImageViewExtKt;

public final class VariantDetailsBinding extends app.databinding.LoadingStatsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Only the price layout and the selected variant details text are found by id; slots 1 to
        // 5 are resolved from the layout's binding tags.
        sViewsWithIds.put(R.id.layout_price, 6);
        sViewsWithIds.put(R.id.selected_variant_details_text, 7);
    }

    public VariantDetailsBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(
                        bindingComponent, view, 8, null, sViewsWithIds));
    }

    private VariantDetailsBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 5 is the loading view and slot 7 the details text; slots 4, 3, 2 and 1 are the
        // remaining texts and the image, in the superclass's parameter order.
        super(bindingComponent, view, (LoadingView) bindings[5], (TextView) bindings[7], (TextView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1]);
        final LinearLayout layoutPrice = (LinearLayout) bindings[6];
        // Binding tags are cleared only on views resolved from tags; the two views mapped by id
        // keep theirs.
        this.loadingView.setTag(null);
        final ConstraintLayout root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.image.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 matches every mask in executeBindings, so the first pass after construction
            // reads, registers and binds all six LiveData.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(Object variable) {
        // The cast throws ClassCastException for any other type. A null variable sets a null
        // model, which later binds null texts, a null image source and false to every bindVisible
        // call.
        setStats((SelectedProductViewModel) variable);
        return true;
    }

    @Override
    public final void setStats(SelectedProductViewModel Stats) {
        this.mStats = Stats;
        synchronized(this) {
            // The model is stored before the bit is set, so a pass triggered by this bit reads the
            // new model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId matches the updateLiveDataRegistration(n, ...) call for the same LiveData in h(); only a
        // fieldId of 0 sets its bit.
        switch (localFieldId) {
            case 0 :
                return onChangeStatsMinQuantities((LiveData) object, fieldId);
            case 1 :
                return onChangeStatsVariantName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeStatsMaxQuantities((LiveData) object, fieldId);
            case 3 :
                return onChangeStatsIsSelectionComplete((LiveData) object, fieldId);
            case 4 :
                return onChangeStatsIsSelectionIncomplete((LiveData) object, fieldId);
            case 5 :
                return onChangeStatsLoadingState((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each helper below sets only its own bit and returns true for fieldId 0, so a change to one
     * LiveData rebinds just the views tied to that bit.
     */
    private boolean onChangeStatsMinQuantities(LiveData StatsMinQuantities, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsVariantName(androidx.lifecycle.MutableLiveData StatsVariantName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsMaxQuantities(LiveData StatsMaxQuantities, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsIsSelectionComplete(LiveData StatsIsSelectionComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsIsSelectionIncomplete(LiveData StatsIsSelectionIncomplete, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsLoadingState(LiveData StatsLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each LiveData local stays null unless its branch runs. The view writes below use the
        // same masks, so a value that was not read is never written.
        LiveData StatsMinQuantities = null;
        java.lang.String statsMinQuantitiesAndroidxLifecycleLiveDataValue = null;
        LiveData StatsVariantName = null;
        LiveData StatsMaxQuantities = null;
        LiveData StatsIsSelectionComplete = null;
        LiveData StatsIsSelectionIncomplete = null;
        SelectedProductViewModel Stats = mStats;
        java.lang.String statsVariantNameValue = null;
        boolean statsLoadingStateAndroidxLifecycleLiveDataBooleanGetValue = false;
        java.lang.String statsMaxQuantitiesAndroidxLifecycleLiveDataValue = null;
        boolean statsIsSelectionCompleteAndroidxLifecycleLiveDataBooleanGetValue = false;
        boolean statsIsSelectionIncompleteAndroidxLifecycleLiveDataBooleanGetValue = false;
        LiveData StatsLoadingState = null;


        // 0xff is the union of all eight bits, so this guard skips every read only when nothing is
        // dirty.
        if ((dirtyFlags & 0xffL) != 0L) {


            // Example: after only minQuantities changes, the flags are 0x1. 0x1 & 0xc1 is
            // non-zero, but 0x1 & 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0 are all 0, so only this block
            // runs and only the image is reloaded.
            if ((dirtyFlags & 0xc1L) != 0L) {

                    if (Stats != null) {
                        // read Stats.minQuantities
                        StatsMinQuantities = Stats.minQuantities;
                    }
                    // With a null model this registers null for id 0 and leaves the string null,
                    // so loadImage gets null.
                    updateLiveDataRegistration(0, StatsMinQuantities);


                    if (StatsMinQuantities != null) {
                        // read Stats.minQuantities.getValue()
                        statsMinQuantitiesAndroidxLifecycleLiveDataValue = (java.lang.String) StatsMinQuantities.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0L) {

                    if (Stats != null) {
                        // read Stats.variantName
                        StatsVariantName = Stats.variantName;
                    }
                    // Example: flags of 0x2 from a variantName change pass only the 0xc2 mask, so
                    // both firstText and secondText get the new name and nothing else is rebound.
                    updateLiveDataRegistration(1, StatsVariantName);


                    if (StatsVariantName != null) {
                        // read Stats.variantName.getValue()
                        statsVariantNameValue = (java.lang.String) StatsVariantName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0L) {

                    if (Stats != null) {
                        // read Stats.maxQuantities
                        StatsMaxQuantities = Stats.maxQuantities;
                    }
                    updateLiveDataRegistration(2, StatsMaxQuantities);


                    if (StatsMaxQuantities != null) {
                        // read Stats.maxQuantities.getValue()
                        statsMaxQuantitiesAndroidxLifecycleLiveDataValue = (java.lang.String) StatsMaxQuantities.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0L) {

                    if (Stats != null) {
                        // read Stats.isSelectionComplete
                        StatsIsSelectionComplete = Stats.isSelectionComplete;
                    }
                    // A null model, or a LiveData that holds null, ends up as false through the
                    // safeUnbox below.
                    updateLiveDataRegistration(3, StatsIsSelectionComplete);


                    // read safeUnbox(Stats.isSelectionComplete.getValue())
                    statsIsSelectionCompleteAndroidxLifecycleLiveDataBooleanGetValue = ViewDataBinding.safeUnbox(
                            StatsIsSelectionComplete != null ? (java.lang.Boolean) StatsIsSelectionComplete.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0L) {

                    if (Stats != null) {
                        // read Stats.isSelectionIncomplete
                        StatsIsSelectionIncomplete = Stats.isSelectionIncomplete;
                    }
                    updateLiveDataRegistration(4, StatsIsSelectionIncomplete);


                    // read safeUnbox(Stats.isSelectionIncomplete.getValue())
                    statsIsSelectionIncompleteAndroidxLifecycleLiveDataBooleanGetValue = ViewDataBinding.safeUnbox(
                            StatsIsSelectionIncomplete != null ? (java.lang.Boolean) StatsIsSelectionIncomplete.getValue() : null);
            }
            // The loading state uses mask 0xe0 and drives only the loading view's visibility.
            if ((dirtyFlags & 0xe0L) != 0L) {

                    if (Stats != null) {
                        // read Stats.loadingState
                        StatsLoadingState = Stats.loadingState;
                    }
                    updateLiveDataRegistration(5, StatsLoadingState);


                    // read safeUnbox(Stats.loadingState.getValue())
                    statsLoadingStateAndroidxLifecycleLiveDataBooleanGetValue = ViewDataBinding.safeUnbox(
                            StatsLoadingState != null ? (java.lang.Boolean) StatsLoadingState.getValue() : null);
            }
        }

        // All reads finish before any view is written, so every value comes from the same pass.
        // Each write repeats its read's mask, so a default value never overwrites a view that did
        // not change in this pass.
        if ((dirtyFlags & 0xe0L) != 0L) {
            ViewBindings.bindVisible(this.loadingView, statsLoadingStateAndroidxLifecycleLiveDataBooleanGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(this.firstText, statsVariantNameValue);
            // Both texts receive the variant name; their visibility comes from separate flags
            // below.
            TextViewBindingAdapter.setText(this.secondText, statsVariantNameValue);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            ViewBindings.bindVisible(this.firstText, statsIsSelectionCompleteAndroidxLifecycleLiveDataBooleanGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            // thirdText shares secondText's visibility from isSelectionIncomplete but takes its
            // text from maxQuantities, under mask 0xc4.
            ViewBindings.bindVisible(this.secondText, statsIsSelectionIncompleteAndroidxLifecycleLiveDataBooleanGetValue);
            ViewBindings.bindVisible(this.thirdText, statsIsSelectionIncompleteAndroidxLifecycleLiveDataBooleanGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdText, statsMaxQuantitiesAndroidxLifecycleLiveDataValue);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // The minQuantities string, which may be null, is passed to loadImage for the image
            // view.
            ImageViewExtKt.loadImage(this.image, statsMinQuantitiesAndroidxLifecycleLiveDataValue);
        }
    }
}
