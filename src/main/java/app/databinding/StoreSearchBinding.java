/*
 * Exposes the views of the storefront screen: header, search field with clear button, collections
 * and products lists, count button and empty state. Unlike the other bindings here, the
 * constructor finds every view itself by id from the root instead of receiving them, and groups
 * the header and empty-state views into nested holder classes. inflate builds it from
 * store_fragment, and no local fields are observed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

import app.store.search.SearchQueryViewModel;

/**
 * Binding of the storefront screen (store_fragment): store header, search field, deal carousels,
 * the product collection and its "all products" button.
 */
public abstract class StoreSearchBinding extends ViewDataBinding {
    public final StoreHeader storeHeader;
    public final View searchBarOverlay;
    public final EditText searchInput;
    public final ImageView clearButton;
    public final RecyclerView storefrontCollectionsList;
    public final TextView productCollectionHeader;
    public final RecyclerView productsCollectionItems;
    public final Button productCountButton;
    public final EmptyState emptyState;
    /**
     * viewModel and filterViewModel are not set by this class; callers assign them.
     */
    public ViewModel viewModel;
    public SearchQueryViewModel filterViewModel;

    protected StoreSearchBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the root has no view with that id, so any of these fields
        // can be null if the layout lacks it; they are final and never looked up again.
        storeHeader = new StoreHeader(root);
        searchBarOverlay = root.findViewById(R.id.search_bar_overlay);
        searchInput = root.findViewById(R.id.search_input);
        clearButton = root.findViewById(R.id.clear_button);
        storefrontCollectionsList = root.findViewById(R.id.storefront_collections_list);
        productCollectionHeader = root.findViewById(R.id.product_collection_header);
        productsCollectionItems = root.findViewById(R.id.products_collection_items);
        productCountButton = root.findViewById(R.id.product_count_button);
        emptyState = new EmptyState(root);
    }

    public void setSearchHint(String hint) {
        // Throws NullPointerException when search_input was not found at construction.
        searchInput.setHint(hint);
    }

    public static StoreSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (StoreSearchBinding) inflateInternal(inflater, R.layout.store_fragment, parent, attachToParent, null);
    }

    public static final class StoreHeader {
        public final View navBack;
        public final TextView storeDisplayTitle;
        public final TextView storeName;
        public final Button followButton;

        /**
         * Searches the whole root rather than a header subtree, so each id must be unique across
         * the screen; findViewById returns the first match.
         */
        StoreHeader(View root) {
            navBack = root.findViewById(R.id.nav_back);
            storeDisplayTitle = root.findViewById(R.id.store_display_title);
            storeName = root.findViewById(R.id.store_name);
            followButton = root.findViewById(R.id.follow_button);
        }
    }

    public static final class EmptyState {
        public final View emptyStateCell;

        EmptyState(View root) {
            emptyStateCell = root.findViewById(R.id.empty_state_cell);
        }
    }
}
