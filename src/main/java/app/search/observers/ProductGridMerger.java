/*
 * Feeds a MediatorLiveData from one source, with the branch chosen by kind. Kind 0 forwards the
 * related stores of each non-null global search result and ignores null results. Any other kind
 * merges paged product grids. It compares the incoming page's offset with the offset in the
 * mediator's current value and copies each incoming product with the page's request id. It then
 * either appends the new products after the held ones or replaces the held grid. The mediator's
 * current value is both the input and the output of each merge, so a page whose offset is not
 * higher than the held one replaces everything held.
 */
package app.search.observers;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.ixdabex.honeyandroid.api.honey.contracts.GlobalSearchResultData;
import com.ixdabex.honeyandroid.api.honey.contracts.ProductGridData;
import com.ixdabex.honeyandroid.api.honey.contracts.ProductGridMetadata;
import com.ixdabex.honeyandroid.api.honey.model.Product;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ProductGridMerger implements Observer {
    /**
     * Selects the branch in onChanged: 0 for related stores, and any other value for product-grid
     * merging.
     */
    public final int kind;
    public final MediatorLiveData mediator;

    public ProductGridMerger(MediatorLiveData mediatorLiveData, int i) {
        this.kind = i;
        this.mediator = mediatorLiveData;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List<Product> list2;
        int i = this.kind;
        MediatorLiveData mediatorLiveData = this.mediator;
        switch (i) {
            case 0:
                GlobalSearchResultData globalSearchResultData = (GlobalSearchResultData) obj;
                if (globalSearchResultData != null) {
                    mediatorLiveData.setValue(globalSearchResultData.getRelatedStores());
                    return;
                }
                return;
            default:
                ProductGridData productGridData = (ProductGridData) obj;
                // The incoming value is dereferenced directly, so this branch needs a non-null
                // ProductGridData. A missing meta counts as offset 0.
                int i2 = productGridData.getMeta() != null ? productGridData.getMeta().getOffset() : 0;
                ProductGridData productGridData2 = (ProductGridData) mediatorLiveData.getValue();
                int i3 = (productGridData2 != null && productGridData2.getMeta() != null) ? productGridData2.getMeta().getOffset() : 0;
                ProductGridMetadata productGridMetadata = productGridData.getMeta();
                List<Product> list3 = productGridData.getProducts();
                Object emptyList;
                if (list3 != null) {
                    // The initial capacity is the page's size when it is a Collection, otherwise
                    // 10.
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list3, 10));
                    emptyList = arrayList;
                    for (Product product : list3) {
                        // Each product goes through Product.copy with the incoming page's request
                        // id, or with null when the page has no meta.
                        arrayList.add(Product.copy(product, productGridMetadata != null ? productGridMetadata.getRequestId() : null));
                    }
                } else {
                    emptyList = null;
                }
                if (emptyList == null) {
                    // A null products list is replaced by kotlin.collections.CollectionsKt.emptyList(), so the code below never
                    // handles a null list.
                    emptyList = kotlin.collections.CollectionsKt.emptyList();
                }
                // A higher offset than the current value's means a later page.
                if (i2 > i3) {
                    Object obj2 = null;
                    // Example: a held offset of 0 with 20 products and an incoming offset of 20
                    // with 20 products give 40 products, old ones first, under the incoming meta.
                    // With no held value, obj2 stays null and the mediator is set to null.
                    if (mediatorLiveData.getValue() != null) {
                        ProductGridData productGridData3 = (ProductGridData) mediatorLiveData.getValue();
                        list2 = productGridData3 != null ? productGridData3.getProducts() : null;
                        Collection collection = (Collection) (list2 != null ? list2 : kotlin.collections.CollectionsKt.emptyList());
                        obj2 = new ProductGridData(productGridMetadata, kotlin.collections.CollectionsKt.plus(collection, (Iterable) emptyList));
                    }
                    mediatorLiveData.setValue(obj2);
                    return;
                }
                // A first page at offset 0, or any offset not above the held one, replaces the
                // held products outright with the copied incoming ones.
                mediatorLiveData.setValue(new ProductGridData(productGridMetadata, (List) emptyList));
                return;
        }
    }
}
