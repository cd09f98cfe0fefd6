/*
 * Concrete binding for a savings banner whose root ConstraintLayout holds a label, two guidelines,
 * a logo and a close button. setVariable registers a BuyingOptionsTipItem as observed slot 0,
 * stores it in the base's mViewModel and sets dirty bit 0; invalidateAll sets bit 1.
 * executeBindings takes and clears the flags under the lock. If either bit was set, it reads the
 * tip's StringResourceModel and binds it into the label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;
import com.ixdabex.honeyandroid.R;
import belvaren.BuyingOptionsTipItem;

public final class SavingsBannerBinding extends ImageLabelBinding
{
    /**
     * Slots 2 to 5 hold views found by id; slot 0 is the root and slot 1 is the label bound in
     * executeBindings, which is not listed here.
     */
    public static final SparseIntArray indexByViewId;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 2.
     */
    public long dirtyFlags = -1L;

    static {
        indexByViewId = new SparseIntArray();
        SavingsBannerBinding.indexByViewId.put(R.id.vertical_guideline, 2);
        SavingsBannerBinding.indexByViewId.put(R.id.horizontal_guideline, 3);
        SavingsBannerBinding.indexByViewId.put(R.id.savings_logo, 4);
        SavingsBannerBinding.indexByViewId.put(R.id.banner_close_button, 5);
    }

    public SavingsBannerBinding(final View view, final androidx.databinding.DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, SavingsBannerBinding.indexByViewId));
    }

    private SavingsBannerBinding(final View view, final androidx.databinding.DataBindingComponent component, Object[] array) {
        // The close button from slot 5 and the label from slot 1 go to the base; the guideline and
        // logo locals below are only casts.
        super(component, view, (AppCompatImageView) array[5], (TextView) array[1]);
        final TextView label = (TextView)array[1];
        final Guideline horizontalGuideline = (Guideline)array[3];
        final ImageView savingsLogo = (ImageView)array[4];
        final Guideline verticalGuideline = (Guideline)array[2];
        // Clearing these tags removes the layout markers read by mapBindings, and the
        // R.id.dataBinding tag lets the binding be found from its root view.
        this.labelText.setTag((Object)null);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final Object o) {
        final BuyingOptionsTipItem buyingOptionsTipItem = (BuyingOptionsTipItem)o;
        // Registering in slot 0 swaps out any previously observed item, so later changes to this
        // one reach onFieldChange with slot 0.
        this.updateRegistration(0, buyingOptionsTipItem);
        this.mViewModel = buyingOptionsTipItem;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(59);
        this.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one synchronized block means a change that arrives
            // during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BuyingOptionsTipItem viewModel = this.mViewModel;
        // Example: right after construction the flags are 2, so n is 2 and the label is bound.
        // With no view model, tipData stays null and null is passed to bindStringModel.
        final long n = dirtyFlags & 0x3L;
        final StringResourceModel tipData = n != 0L && viewModel != null ? viewModel.getTipData() : null;
        if (n != 0L) {
            ViewBindings.bindStringModel(this.labelText, tipData);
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

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only slot 0 exists here. Property id 0 from it sets bit 0 and returns true so the
        // library rebinds; any other id returns false.
        if (n != 0) {
            return false;
        }
        final BuyingOptionsTipItem buyingOptionsTipItem = (BuyingOptionsTipItem)o;
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
