/*
 * Abstract binding base for a brand filter dialog layout. It holds the search input, the clear
 * button, the toolbar, the list and an included buttons binding. Concrete subclasses implement
 * setViewModel, and getViewModel returns whatever is in the public mViewModel field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import brands.filter.BrandFilterViewModel;

public abstract class SearchBarBinding extends ViewDataBinding {

    public SearchBarBinding(View _root, EditText searchInput, ImageButton clearButton, Toolbar toolbar, RecyclerView recyclerView, ButtonsBinding buttonsBinding, Object _bindingComponent) {
        super(2, _root, _bindingComponent);
        this.buttonsBinding = buttonsBinding;
        // bottomBar holds the same included binding as buttonsBinding, and brandsFilterToolbar the
        // same toolbar as toolbar, so either name reaches one object.
        this.bottomBar = buttonsBinding;
        this.toolbar = toolbar;
        this.brandsFilterToolbar = toolbar;
        this.recyclerView = recyclerView;
        this.clearButton = clearButton;
        this.searchInput = searchInput;

    }

    public abstract void setViewModel(BrandFilterViewModel vm);

    public BrandFilterViewModel getViewModel() {
        return mViewModel;
    }

    public final ButtonsBinding buttonsBinding;
    public final ButtonsBinding bottomBar;
    public final Toolbar toolbar;
    public final Toolbar brandsFilterToolbar;
    public final RecyclerView recyclerView;
    public final ImageButton clearButton;
    public final EditText searchInput;

    public BrandFilterViewModel mViewModel;
    public static final int TRANSACTION_NO_STATE;

    static {
        TRANSACTION_NO_STATE = 0;
    }

    /**
     * Inflates the brand filter dialog layout with no binding component and casts the result to
     * this type.
     */
    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (SearchBarBinding) inflateInternal(inflater, R.layout.brand_filter_dialog_fragment, parent, attachToParent, null);
    }
}
