/*
 * Gives the product grid collection fragment typed access to its grids, filter bar, header stub
 * and no-results section, grouping the filter list and the no-results views into small holder
 * classes. A ViewModel and a Fragment can be stored on the binding, but neither is bound: the
 * setters set no dirty bit and request no rebind, and executeBindings only clears the flags.
 * Nothing is observed, so the layout's views are driven entirely by the code that holds this
 * binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of product_grid_collection_fragment: header stub, filter bar, placeholder and product
 * grids, and the no-results section.
 */
public class ProductGridCollectionFragmentBinding extends ViewDataBinding {
    /**
     * Nine ids take slots 1 to 9, so mapBindings is asked for an array of ten.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.product_grid, 1);
        sViewsWithIds.put(R.id.placeholder_grid, 2);
        sViewsWithIds.put(R.id.filter_bar_toolbar, 3);
        sViewsWithIds.put(R.id.filter_recycler, 4);
        sViewsWithIds.put(R.id.header_view_stub, 5);
        sViewsWithIds.put(R.id.products_not_found_section, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.message_text, 8);
        sViewsWithIds.put(R.id.clear_filters_button, 9);
    }

    /** The filter bar: its list of filter buttons. */
    public static class FilterContainer {
        public final RecyclerView filterRecycler;

        FilterContainer(RecyclerView filterRecycler) {
            this.filterRecycler = filterRecycler;
        }
    }

    /** The no-results texts and the clear-filters button. */
    public static class ProductsNotFound {
        public final TextView titleText;
        public final TextView messageText;
        public final View clearFiltersButton;

        ProductsNotFound(TextView titleText, TextView messageText, View clearFiltersButton) {
            this.titleText = titleText;
            this.messageText = messageText;
            this.clearFiltersButton = clearFiltersButton;
        }
    }

    public final RecyclerView productGrid;
    public final RecyclerView placeholderGrid;
    public final View filterBarToolbar;
    /**
     * Holds only the filter list from slot 4; the toolbar itself is the separate filterBarToolbar
     * field.
     */
    public final FilterContainer filterContainer;
    /**
     * The header layout is not present until the stub is inflated, so it is reached through this
     * proxy rather than a view field.
     */
    public final ViewStubProxy headerStub;
    public final View productsNotFoundSection;
    public final ProductsNotFound productsNotFound;
    private ViewModel mViewModel;
    private Fragment mFragment;
    private long mDirtyFlags = -1L;

    public ProductGridCollectionFragmentBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ProductGridCollectionFragmentBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.productGrid = (RecyclerView) bindings[1];
        this.placeholderGrid = (RecyclerView) bindings[2];
        this.filterBarToolbar = (View) bindings[3];
        this.filterContainer = new FilterContainer((RecyclerView) bindings[4]);
        this.headerStub = new ViewStubProxy((ViewStub) bindings[5]);
        // Lets the proxy build the inflated header's binding with this binding's component once
        // the stub inflates.
        this.headerStub.setContainingBinding(this);
        this.productsNotFoundSection = (View) bindings[6];
        // Slots 7 to 9 must be two TextViews and a View, in that order.
        this.productsNotFound = new ProductsNotFound((TextView) bindings[7], (TextView) bindings[8], (View) bindings[9]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ProductGridCollectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ProductGridCollectionFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_grid_collection_fragment, parent, attachToParent, null);
    }

    public ViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Stores the value without marking a dirty bit or requesting a rebind, so nothing on screen
     * changes when it is called.
     */
    public void setViewModel(ViewModel viewModel) {
        mViewModel = viewModel;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }

    @Override
    public boolean setVariable(Object value) {
        // Only ViewModel instances are taken. A Fragment or null returns false, so the fragment
        // can be set only through setFragment.
        if (value instanceof ViewModel) {
            setViewModel((ViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
