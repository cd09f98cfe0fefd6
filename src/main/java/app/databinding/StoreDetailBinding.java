/*
 * Concrete binding for a store collection section: a title, a terms text, a terms menu button, a
 * view-all button and a carousel RecyclerView inside a ConstraintLayout. It observes three
 * sources: the CollectionViewModel's termsText LiveData (slot 0, bit 0x1), the view model itself
 * (slot 1, bit 0x2) and its titleResId ObservableInt (slot 2, bit 0x4); invalidateAll sets 0x8.
 * onFieldChange sets the matching bit. executeBindings then reads only the values whose bits are
 * set and updates only the views that depend on them.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common2.ViewBindings;
import explore.CollectionViewModel;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.legal.TermsMenuButtonView;

public final class StoreDetailBinding extends TermsBinding
{
    public static final SparseIntArray indexByViewId;
    public long dirtyFlags = -1L;
    
    static {
        // The view-all button (slot 4) and the carousel (slot 5) are found by id. Slots 0 to 3
        // hold the root, two text views and the terms menu button.
        indexByViewId = new SparseIntArray();
        StoreDetailBinding.indexByViewId.put(R.id.store_view_all, 4);
        StoreDetailBinding.indexByViewId.put(R.id.store_carousel_scroll_area, 5);
    }
    
    public StoreDetailBinding(final View view, final androidx.databinding.DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, StoreDetailBinding.indexByViewId));
    }

    private StoreDetailBinding(final View view, final androidx.databinding.DataBindingComponent component, Object[] array) {
        // The base takes the views in its own positional order, which does not follow slot
        // numbers; a wrong index here would still compile because slots 1 and 2 are both
        // TextViews.
        super(component, view, (TextView)array[2], (RecyclerView)array[5], (TextView)array[1], (ConstraintLayout)array[0], (TermsMenuButtonView)array[3], (Button)array[4]);
        this.termsTextView.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        this.termsMenuButton.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public final boolean setVariable(final Object o) {
        // Delegates to setViewModel; a non-null argument of another type throws
        // ClassCastException.
        this.setViewModel((CollectionViewModel)o);
        return true;
    }
    
    @Override
    public final void setViewModel(final CollectionViewModel collectionViewModel) {
        // Registering in slot 1 replaces any previously observed view model. Setting 0x2 makes the
        // next executeBindings re-read every value, because the masks 0xB, 0xA and 0xE all include
        // that bit.
        this.updateRegistration(1, collectionViewModel);
        this.mViewModel = collectionViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(59);
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CollectionViewModel viewModel = this.mViewModel;
        int titleRes;
        boolean hasTermsText;
        String termsText;
        boolean hasTerms;
        // 0xF means any source changed. The inner masks select dependents: 0xB is termsText, view
        // model or full refresh; 0xA is view model or full refresh; 0xE is view model, title or
        // full refresh.
        if ((dirtyFlags & 0xFL) != 0L) {
            if ((dirtyFlags & 0xBL) != 0x0L) {
                LiveData termsTextData;
                if (viewModel != null) {
                    termsTextData = viewModel.termsText;
                }
                else {
                    termsTextData = null;
                }
                // Re-registering slot 0 moves observation to the current view model's LiveData, or
                // stops it when there is no view model, so an old LiveData no longer triggers
                // rebinds.
                this.updateLiveDataRegistration(0, termsTextData);
                if (termsTextData != null) {
                    termsText = (String)termsTextData.getValue();
                }
                else {
                    termsText = null;
                }
                // A missing LiveData or a null value both give hasTermsText false, so the terms
                // text is bound with null and passed false for visibility.
                hasTermsText = termsText != null;
            }
            else {
                hasTermsText = false;
                termsText = null;
            }
            // hasTerms is a plain field, not an observable, so only a view-model change or a full
            // refresh re-reads it.
            hasTerms = (dirtyFlags & 0xAL) != 0x0L && viewModel != null ? viewModel.hasTerms : false;
            if ((dirtyFlags & 0xEL) != 0x0L) {
                androidx.databinding.ObservableInt titleResData;
                if (viewModel != null) {
                    titleResData = viewModel.titleResId;
                }
                else {
                    titleResData = null;
                }
                // Slot 2 follows the current view model's ObservableInt in the same way slot 0
                // follows its LiveData.
                this.updateRegistration(2, titleResData);
                if (titleResData != null) {
                    titleRes = titleResData.get();
                }
                else {
                    // With no view model, or no ObservableInt, the title resource falls back to 0
                    // before being passed to bindStringResource.
                    titleRes = 0;
                }
            }
            else {
                titleRes = 0;
            }
        }
        else {
            titleRes = 0;
            hasTerms = false;
            termsText = null;
            hasTermsText = false;
        }
        // Example: only the title's ObservableInt fires, so the flags are 0x4. 0xF matches, but
        // 0xB and 0xA do not, so the terms views are left alone; 0xE matches, so the title alone
        // is rebound with the new resource id.
        if ((dirtyFlags & 0xBL) != 0x0L) {
            TextViewBindingAdapter.setText(this.termsTextView, termsText);
            ViewBindings.bindVisible(this.termsTextView, hasTermsText);
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            ViewBindings.bindStringResource(this.titleView, titleRes);
        }
        if ((dirtyFlags & 0xAL) != 0x0L) {
            ViewBindings.bindVisible(this.termsMenuButton, hasTerms);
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
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot 0 is the terms LiveData: property id 0 sets bit 0x1 and returns true so the library
        // rebinds.
        if (n == 0) {
            final androidx.lifecycle.MutableLiveData observedData = (androidx.lifecycle.MutableLiveData)o;
            if (n2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        // Slot 1 is the view model itself and maps to bit 0x2.
        if (n == 1) {
            final CollectionViewModel collectionViewModel = (CollectionViewModel)o;
            if (n2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        // Slot 2 is the title ObservableInt and maps to bit 0x4; any other slot, or a non-zero
        // property id, returns false.
        if (n != 2) {
            return false;
        }
        final androidx.databinding.ObservableInt observedInt = (androidx.databinding.ObservableInt)o;
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
