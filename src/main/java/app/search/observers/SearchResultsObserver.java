/*
 * Reacts to search-screen data for a GlobalSearchResultsFragment, with the branch chosen by kind.
 * Kind 0 passes each product context to the fragment's setSearchContext. Any other kind inserts a
 * recommended collection into the fragment's pending list of views. A header row and product rows
 * go in just before the list's last item. The edited list is then handed to the recycler view's
 * adapter when that adapter is a DelegateAdapter.
 */
package app.search.observers;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DelegateAdapter;
import app.adapter.Item;
import app.databinding.StoresBinding;

import com.ixdabex.honeyandroid.R;
import app.store2.ProductFragment;
import com.ixdabex.honeyandroid.api.honey.model.Product;
import com.ixdabex.honeyandroid.ui.model.ExploreCollection;
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultsObserver implements Observer {
    /**
     * 0 selects the search context, and any other value selects the recommended collection.
     */
    public final int kind;
    public final GlobalSearchResultsFragment fragment;

    public SearchResultsObserver(GlobalSearchResultsFragment globalSearchResultsFragment, int i) {
        this.kind = i;
        this.fragment = globalSearchResultsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DelegateAdapter delegateAdapter;
        int i = this.kind;
        GlobalSearchResultsFragment globalSearchResultsFragment = this.fragment;
        switch (i) {
            case 0:
                ProductFragment productFragment = (ProductFragment) obj;
                globalSearchResultsFragment.setSearchContext(productFragment);
                return;
            default:
                ExploreCollection exploreCollection = (ExploreCollection) obj;
                if (exploreCollection != null) {
                    String string = globalSearchResultsFragment.getResources().getString(R.string.search_recommended_collection_header_title);
                    String string2 = globalSearchResultsFragment.getResources().getString(R.string.search_recommended_collection_header_subtitle);
                    // The header carries the resource title and subtitle, the collection id and a
                    // click handler bound to this fragment. It is built before the checks below
                    // and dropped when they fail.
                    LinkItemViewModel linkItemViewModel = new LinkItemViewModel(string, string2, exploreCollection.getCollectionId(), new CollectionClickLambda(globalSearchResultsFragment));
                    List<Product> list = exploreCollection.getProducts();
                    // A null or empty product list adds nothing, so no header appears without
                    // products.
                    if (!(list == null || list.isEmpty())) {
                        ArrayList arrayList = globalSearchResultsFragment.getPendingViews();
                        // Insertion needs more than one pending item and no pending refresh.
                        // Otherwise the collection is skipped, not queued. Example: [A, B, last]
                        // becomes [A, B, header, product rows, last].
                        if (arrayList.size() > 1 && !globalSearchResultsFragment.getPendingRefresh()) {
                            // Take off the trailing item, add the collection header and its products, then put it back.
                            Item remove = (Item) arrayList.remove(arrayList.size() - 1);
                            arrayList.add(linkItemViewModel);
                            // buildProductItems gets a fresh list and null as its other arguments,
                            // and its rows go straight after the header.
                            arrayList.addAll(globalSearchResultsFragment.buildProductItems(list, new ArrayList(), null));
                            arrayList.add(remove);
                            StoresBinding storesBinding = globalSearchResultsFragment.getBinding();
                            // The list is already edited in place at this point. If the adapter is
                            // missing or is not a DelegateAdapter, nothing is submitted.
                            RecyclerView.Adapter adapter = storesBinding.recyclerView.getAdapter();
                            boolean z = adapter instanceof DelegateAdapter;
                            delegateAdapter = null;
                            if (!z) {
                                adapter = null;
                            }
                            if (adapter != null) {
                                delegateAdapter = (DelegateAdapter) adapter;
                            }
                            if (delegateAdapter != null) {
                                delegateAdapter.submitItems(arrayList);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
