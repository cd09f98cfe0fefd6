/*
 * Binds a product page to a ProductViewModel; the page holds three included layouts: product
 * content, a loading state and a not-found view. setItem stores the model, sets bit 32 and
 * requests a rebind. executeBindings then reads three LiveData from the model and registers each
 * under its own local id, so a later value change sets a dirty bit through onFieldChange. The
 * negated double-gold flag goes to the footer's setIsVisible, the loading flag sets mboundView2's
 * checked state, and the product id becomes the footer's text. The header receives the model
 * itself. Every pass ends by running the pending bindings of all three includes.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.api.honey.model.Product;

import app.product.ProductViewModel;

public final class ProductPageBinding extends CarouselBinding {
    /**
     * The three includes fill slots 1, 2 and 3 inside root slot 0. No view-id map is needed,
     * because every bound view is either the root or an include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags;
    /**
     * The include in slot 2. The base constructor receives only slots 1 and 3, so this class holds
     * and wires this include itself.
     */
    public final AbstractCheckableBinding mboundView2;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includes;
        String[] strArr = {"product_layout", "loading_state_product", "product_not_found"};
        includes.setIncludes(0, new int[]{1, 2, 3}, new int[]{R.layout.product_layout, R.layout.loading_state_product, R.layout.product_not_found}, strArr);
    }

    public ProductPageBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, null));
    }

    // Receives the views mapped from the layout.
    private ProductPageBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (ProductDetailBinding) bindings[1], (TextBinding) bindings[3]);
        this.mDirtyFlags = -1;
        ViewDataBinding footerBinding = this.footer;
        if (footerBinding != null) {
            footerBinding.mContainingBinding = this;
        }
        ViewDataBinding headerBinding = this.header;
        if (headerBinding != null) {
            headerBinding.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.mboundView2 = (AbstractCheckableBinding) bindings[2];
        AbstractCheckableBinding abstractCheckableBinding = this.mboundView2;
        if (abstractCheckableBinding != null) {
            abstractCheckableBinding.mContainingBinding = this;
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is the full-rebind bit. Every mask tested in executeBindings includes it, so each
            // step runs on the next pass.
            this.mDirtyFlags = 64;
        }
        this.footer.invalidateAll();
        this.mboundView2.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as one include has pending work, without asking the rest.
        if (this.footer.hasPendingBindings() || this.mboundView2.hasPendingBindings() || this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1, 3 and 4 are the LiveData registered through updateLiveDataRegistration(...) with the same ids in h(). Ids
        // 0 and 2 are the includes. Any field id other than 0 is ignored.
        if (localFieldId == 0) {
            // Local id 0 sets bit 1, id 1 sets 2, id 2 sets 4, id 3 sets 8 and id 4 sets 16, each
            // only for field id 0.
            return localFieldId0((TextBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return localFieldId1((LiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return localFieldId2((ProductDetailBinding) object, fieldId);
        }
        if (localFieldId == 3) {
            return localFieldId3((LiveData) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return localFieldId4((LiveData) object, fieldId);
    }

    private boolean localFieldId0(TextBinding Object, int dirtyFlag) {
        if (dirtyFlag != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean localFieldId1(LiveData Object, int dirtyFlag) {
        if (dirtyFlag != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean localFieldId2(ProductDetailBinding Object, int dirtyFlag) {
        if (dirtyFlag != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean localFieldId3(LiveData Object, int dirtyFlag) {
        if (dirtyFlag != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean localFieldId4(LiveData Object, int dirtyFlag) {
        if (dirtyFlag != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public final void setItem(ProductViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 32 is in every mask in executeBindings (122, 98, 104, 112 and 96), so a new
            // model rereads all three LiveData and is passed again to the header.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // An argument of another type throws ClassCastException, while null passes the cast and
        // clears the item.
        setItem((ProductViewModel) variable);
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProductViewModel item = this.item;
        boolean doubleGoldVisible = false;
        boolean loading = false;
        String labelText = null;
        // Mask 122 is the union of the three LiveData masks below. It skips all reads when only an
        // include bit (1 or 4) is set.
        if ((dirtyFlags & 122) != 0) {
            // Mask 98 is a new model (32), a full rebind (64) or a change of the LiveData under
            // local id 1 (bit 2).
            if ((dirtyFlags & 98) != 0) {
                LiveData doubleGoldLive;
                if (item != null) {
                    doubleGoldLive = item.getDoubleGoldFlag();
                } else {
                    doubleGoldLive = null;
                }
                // Registering replaces whatever was held under local id 1. A new model's LiveData
                // is then observed and the previous one stops setting bits here, and null only
                // drops the registration.
                updateLiveDataRegistration(1, doubleGoldLive);
                // Example: a value of true gives doubleGoldVisible false, while a null LiveData or
                // a null value unboxes to false and so gives true.
                doubleGoldVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(doubleGoldLive != null ? (Boolean) doubleGoldLive.getValue() : null));
            }
            // Mask 104 adds bit 8, the LiveData under local id 3.
            if ((dirtyFlags & 104) != 0) {
                LiveData doubleGoldActiveLive;
                if (item != null) {
                    // getValue() here is the holder's accessor, not LiveData.getValue(). It yields the
                    // LiveData that is then read.
                    doubleGoldActiveLive = item.isLoading();
                } else {
                    doubleGoldActiveLive = null;
                }
                updateLiveDataRegistration(3, doubleGoldActiveLive);
                // A missing LiveData or a null value yields false, which unchecks mboundView2.
                loading = ViewDataBinding.safeUnbox(doubleGoldActiveLive != null ? (Boolean) doubleGoldActiveLive.getValue() : null);
            }
            // Mask 112 adds bit 16, the product LiveData. labelText stays null when the model, the
            // LiveData or the product is null.
            if ((dirtyFlags & 112) != 0) {
                LiveData productLive;
                if (item != null) {
                    productLive = item.getProduct();
                } else {
                    productLive = null;
                }
                updateLiveDataRegistration(4, productLive);
                Product product;
                if (productLive != null) {
                    product = (Product) productLive.getValue();
                } else {
                    product = null;
                }
                if (product != null) {
                    labelText = product.getProductId();
                }
            }
        }
        // Mask 96: only a new model or a full rebind passes the model to the header. LiveData
        // changes alone don't.
        if ((dirtyFlags & 96) != 0) {
            this.header.setViewModel(item);
        }
        if ((dirtyFlags & 98) != 0) {
            this.footer.setIsVisible(doubleGoldVisible);
        }
        if ((dirtyFlags & 112) != 0) {
            this.footer.setText(labelText);
        }
        if ((dirtyFlags & 104) != 0) {
            this.mboundView2.setChecked(loading);
        }
        // These calls come after the setters above, so each include applies the values it was just
        // given.
        this.footer.executeBindingsInternal();
        this.mboundView2.executeBindingsInternal();
        this.header.executeBindingsInternal();
    }
}
