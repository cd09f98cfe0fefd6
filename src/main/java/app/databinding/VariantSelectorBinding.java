/*
 * Holds the droplist variant selection layout: an included buttons header, a VariantSelector, a
 * loading view and a ConstraintLayout root. It carries a BindingViewModel and a
 * DroplistVariantViewModel, which subclasses set through the abstract setters; the getters here
 * return whatever those fields hold. inflate loads droplist_variant_selection_fragment and casts
 * the binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.common2.BindingViewModel;

import com.ixdabex.honeyandroid.ui.components.loading.LoadingView;
import com.ixdabex.honeyandroid.ui.components.product.variantSelector.VariantSelector;

import droplist.DroplistVariantViewModel;

public abstract class VariantSelectorBinding extends ViewDataBinding {
    public BindingViewModel mViewModel;
    public DroplistVariantViewModel mModel;
    public final ButtonsBinding headerSection;
    public final VariantSelector variantSelector;
    public final ConstraintLayout rootLayout;
    public final LoadingView loadingView;

    public VariantSelectorBinding(Object _bindingComponent, View _root, ButtonsBinding headerSection, ConstraintLayout rootLayout, LoadingView loadingView, VariantSelector variantSelector) {
        super(_bindingComponent, _root, 2);
        this.headerSection = headerSection;
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.variantSelector = variantSelector;
    }

    public abstract void setViewModel(BindingViewModel ViewModel);

    public abstract void setModel(DroplistVariantViewModel Model);

    public BindingViewModel getViewModel() {
        return mViewModel;
    }

    public DroplistVariantViewModel getModel() {
        return mModel;
    }

    public static VariantSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (VariantSelectorBinding) inflateInternal(inflater, R.layout.droplist_variant_selection_fragment, parent, attachToParent, null);
    }
}
