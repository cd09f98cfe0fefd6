/*
 * Binds one string, the title, onto the root ConstraintLayout as its content description.
 * Construction maps the inflated layout into a five-slot array and hands the two text views and
 * the root to the superclass. It then marks the binding dirty, so the first executeBindings pass
 * writes the description. setTitle sets bit 0x1 and requests a rebind, and invalidateAll sets bit
 * 0x4. executeBindings copies and clears the flags under the lock before it touches any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import app.graphql3.StorefrontDealCollectionsQuery;

public final class DealInfoBinding3 extends app.databinding.ProductInfoBinding {

    /**
     * Maps four view ids to their slots in the array from mapBindings; the root in slot 0 is not
     * listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.text_end_guideline, 1);
        sViewsWithIds.put(R.id.honey_black_logo, 2);
        sViewsWithIds.put(R.id.deal_info_text, 3);
        sViewsWithIds.put(R.id.offer_items_text, 4);
    }

    public DealInfoBinding3(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(
                        bindingComponent, view, 5, null, sViewsWithIds));
    }

    private DealInfoBinding3(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[3], (TextView) bindings[4], (ConstraintLayout) bindings[0]);
        final ImageView honeyBlackLogo = (ImageView) bindings[2];
        final Guideline textEndGuideline = (Guideline) bindings[1];
        // Clears the root's binding tag once mapBindings has resolved it.
        this.container.setTag(null);

        // Lets DataBindingUtil.getBinding(view) find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
        return false;
    }

    @Override
    public final void setPriceInfo(StorefrontDealCollectionsQuery.Collection PriceInfo) {
        this.mPriceInfo = PriceInfo;
    }
    @Override
    public final void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 is the title; executeBindings tests it through mask 0x5, together with the
            // invalidate bit 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: after setTitle("Deals") the flags are 0x1, and 0x1 & 0x5 is non-zero, so the
        // container's description becomes "Deals". A fresh binding has 0x4, which also passes the
        // mask.
        java.lang.String Title = mTitle;

        // content descriptions need API level 4
        if ((dirtyFlags & 0x5L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.container.setContentDescription(Title);
        }
    }
}
