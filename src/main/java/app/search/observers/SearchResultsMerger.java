/*
 * Merges paged search responses into a MediatorLiveData, with the source type chosen by kind. Kind
 * 0 merges global search results by product offset, and kind 1 publishes suggested subcategory
 * names. Kind 2 and every other kind share identical logic for merging store search pages. Each
 * merging branch reads the offset held in the mediator's current value and compares it with the
 * incoming offset. It then either joins the incoming page with the held list or replaces the held
 * value. In every merge, the incoming items come before the held ones.
 */
package app.search.observers;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.store2.StoreSearchMetaFragment;
import app.graphql3.StoreDirectoryQuery.SearchStoresIndex;
import app.graphql3.StoreDirectoryQuery.Store2;
import app.graphql3.StoreDirectoryQuery.StoreMeta;
import app.graphql3.StoreDirectoryQuery.StoreMeta.MetaFragments;

import com.ixdabex.honeyandroid.api.honey.contracts.GetProductSearchSubcategoriesRes;
import com.ixdabex.honeyandroid.api.honey.contracts.GetProductSearchSubcategoriesResMeta;
import com.ixdabex.honeyandroid.api.honey.contracts.GlobalSearchResultData;
import com.ixdabex.honeyandroid.api.honey.contracts.ProductGridMetadata;
import com.ixdabex.honeyandroid.api.honey.contracts.SearchProduct;
import com.ixdabex.honeyandroid.api.honey.contracts.SuggestedCategories;
import com.ixdabex.honeyandroid.api.honey.model.Product;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SearchResultsMerger implements Observer {
    /**
     * 0 selects global results, 1 selects subcategories, and any other value selects store pages.
     */
    public final int kind;
    public final MediatorLiveData mediator;

    public SearchResultsMerger(MediatorLiveData mediatorLiveData, int i) {
        this.kind = i;
        this.mediator = mediatorLiveData;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ArrayList arrayList2;
        List<String> list;
        ProductGridMetadata productGridMetadata;
        int i = this.kind;
        MediatorLiveData mediatorLiveData = this.mediator;
        // Shared empty fallback, used in place of a missing product list or a missing held list.
        List emptyList = java.util.Collections.emptyList();
        // Held offset. It stays 0 when the current value or any link of its meta chain is missing,
        // and whichever branch runs reuses it.
        int num = 0;
        List list2 = emptyList;
        switch (i) {
            case 0:
                GlobalSearchResultData globalSearchResultData = (GlobalSearchResultData) obj;
                // obj is dereferenced at once, so kind 0 needs a non-null GlobalSearchResultData.
                SearchProduct searchProduct = globalSearchResultData.getSearchProduct();
                ProductGridMetadata productGridMetadata2 = null;
                // Offset of the incoming product page, or 0 when it has no search product or no
                // meta. The assignment inside the condition only serves this read.
                int i2 = (searchProduct == null || (productGridMetadata2 = searchProduct.getMeta()) == null) ? 0 : productGridMetadata2.getOffset();
                GlobalSearchResultData globalSearchResultData2 = (GlobalSearchResultData) mediatorLiveData.getValue();
                if (globalSearchResultData2 != null) {
                    SearchProduct searchProduct2 = globalSearchResultData2.getSearchProduct();
                    if (searchProduct2 != null) {
                        productGridMetadata = searchProduct2.getMeta();
                        if (productGridMetadata != null) {
                            num = productGridMetadata.getOffset();
                        }
                    }
                }
                SearchProduct searchProduct3 = globalSearchResultData.getSearchProduct();
                List<Product> list3 = searchProduct3 != null ? searchProduct3.getProducts() : null;
                if (list3 != null) {
                    arrayList2 = new ArrayList(list3.size());
                    for (Product product : list3) {
                        // Meta is read again for each product, so every copy gets the same request
                        // id, or null when the page has no meta.
                        productGridMetadata = searchProduct3.getMeta();
                        arrayList2.add(Product.copy(product, productGridMetadata != null ? productGridMetadata.getRequestId() : null));
                    }
                } else {
                    arrayList2 = null;
                }
                // A missing products list becomes the empty fallback, so an empty page still
                // merges or replaces.
                List<Product> list4 = arrayList2 != null ? arrayList2 : list2;
                // A higher offset than the current value's means a later page.
                if (i2 > num) {
                    Object obj2 = null;
                    GlobalSearchResultData globalSearchResultData3 = (GlobalSearchResultData) mediatorLiveData.getValue();
                    if (globalSearchResultData3 != null) {
                        // The merged search product takes the incoming meta, so the held offset
                        // moves up to this page's offset for the next comparison.
                        ProductGridMetadata productGridMetadata3 = searchProduct3 != null ? searchProduct3.getMeta() : null;
                        GlobalSearchResultData globalSearchResultData4 = (GlobalSearchResultData) mediatorLiveData.getValue();
                        List<Product> list7 = null;
                        if (globalSearchResultData4 != null) {
                            SearchProduct searchProduct4 = globalSearchResultData4.getSearchProduct();
                            if (searchProduct4 != null) {
                                list7 = searchProduct4.getProducts();
                            }
                        }
                        Collection collection = (Collection) (list7 != null ? list7 : list2);
                        // Only the search product changes: aggregations, query type, query meta,
                        // store and related stores come from the held value, not the incoming one.
                        // Example: a held offset of 0 with products A,B and an incoming offset of
                        // 2 with C,D give products C,D,A,B under offset 2.
                        obj2 = globalSearchResultData3.copy(globalSearchResultData3.getAggregations(), globalSearchResultData3.getQueryType(), globalSearchResultData3.getQueryMeta(), new SearchProduct(productGridMetadata3, kotlin.collections.CollectionsKt.plus((Collection) list4, (Iterable) collection)), globalSearchResultData3.getStore(), globalSearchResultData3.getRelatedStores());
                    }
                    // If the mediator held nothing, obj2 is still null and the value is cleared.
                    mediatorLiveData.setValue(obj2);
                    return;
                }
                // This is not a later page, so the held results are discarded. The incoming result
                // is published with its own fields and the copied products.
                SearchProduct searchProduct5 = new SearchProduct(searchProduct3 != null ? searchProduct3.getMeta() : null, list4);
                mediatorLiveData.setValue(globalSearchResultData.copy(globalSearchResultData.getAggregations(), globalSearchResultData.getQueryType(), globalSearchResultData.getQueryMeta(), searchProduct5, globalSearchResultData.getStore(), globalSearchResultData.getRelatedStores()));
                return;
            case 1:
                GetProductSearchSubcategoriesRes getProductSearchSubcategoriesRes = (GetProductSearchSubcategoriesRes) obj;
                // Kind 1 keeps the current value unless the meta, its suggested categories and
                // their list of names are all present.
                GetProductSearchSubcategoriesResMeta getProductSearchSubcategoriesResMeta = getProductSearchSubcategoriesRes.getMeta();
                if (getProductSearchSubcategoriesResMeta != null) {
                    SuggestedCategories suggestedCategories = getProductSearchSubcategoriesResMeta.getSuggestedCategories();
                    if (suggestedCategories == null || (list = suggestedCategories.getCategories()) == null) {
                        return;
                    }
                    mediatorLiveData.setValue(list);
                    return;
                }
                return;
            case 2:
                SearchStoresIndex searchStoresIndex = (SearchStoresIndex) obj;
                // A null store page clears the mediator.
                if (searchStoresIndex == null) {
                    mediatorLiveData.setValue(null);
                    return;
                }
                StoreMeta storeMeta = searchStoresIndex.getMeta();
                // The incoming meta chain is read without null checks, so a non-null page must
                // carry meta, fragments and a store-search fragment. Only the offset itself may be
                // null, and then it counts as 0.
                Integer num2 = storeMeta.getFragments().getStoreSearchMetaFragment().getOffset();
                int intValue = num2 != null ? num2.intValue() : 0;
                SearchStoresIndex searchStoresIndex2 = (SearchStoresIndex) mediatorLiveData.getValue();
                // Each link of the held value's chain is checked, so any missing link leaves the
                // held offset at 0.
                if (searchStoresIndex2 != null) {
                    StoreMeta storeMeta2 = searchStoresIndex2.getMeta();
                    if (storeMeta2 != null) {
                        MetaFragments metaFragments = storeMeta2.getFragments();
                        if (metaFragments != null) {
                            StoreSearchMetaFragment storeSearchMetaFragment = metaFragments.getStoreSearchMetaFragment();
                            if (storeSearchMetaFragment != null) {
                                Integer num3 = storeSearchMetaFragment.getOffset();
                                if (num3 != null) {
                                    num = num3;
                                }
                            }
                        }
                    }
                }
                List<Store2> list5 = searchStoresIndex.getStores();
                // Example: a held offset of 0 with stores A,B and an incoming offset of 2 with C,D
                // give stores C,D,A,B under the incoming meta. With no held value, the mediator is
                // set to null.
                if (intValue > num) {
                    Object obj3 = null;
                    SearchStoresIndex searchStoresIndex5 = (SearchStoresIndex) mediatorLiveData.getValue();
                    if (searchStoresIndex5 != null) {
                        SearchStoresIndex searchStoresIndex6 = (SearchStoresIndex) mediatorLiveData.getValue();
                        List<Store2> list8 = searchStoresIndex6 != null ? searchStoresIndex6.getStores() : null;
                        Collection collection2 = (Collection) (list8 != null ? list8 : list2);
                        // The held value's typename is kept, while the meta comes from the
                        // incoming page, so the next comparison uses the new offset.
                        obj3 = searchStoresIndex5.copy(searchStoresIndex5.get__typename(), storeMeta, kotlin.collections.CollectionsKt.plus((Collection) list5, (Iterable) collection2));
                    }
                    mediatorLiveData.setValue(obj3);
                    return;
                } else {
                    // An offset not above the held one, such as a fresh search at offset 0,
                    // replaces the held stores with the incoming page.
                    mediatorLiveData.setValue(searchStoresIndex.copy(searchStoresIndex.get__typename(), searchStoresIndex.getMeta(), list5));
                    return;
                }
            // Repeats the kind 2 store merge for every other kind, so a change to one branch needs
            // the same change here.
            default:
                SearchStoresIndex searchStoresIndex3 = (SearchStoresIndex) obj;
                if (searchStoresIndex3 == null) {
                    mediatorLiveData.setValue(null);
                    return;
                }
                StoreMeta storeMeta3 = searchStoresIndex3.getMeta();
                Integer num4 = storeMeta3.getFragments().getStoreSearchMetaFragment().getOffset();
                int intValue2 = num4 != null ? num4.intValue() : 0;
                SearchStoresIndex searchStoresIndex4 = (SearchStoresIndex) mediatorLiveData.getValue();
                if (searchStoresIndex4 != null) {
                    StoreMeta storeMeta4 = searchStoresIndex4.getMeta();
                    if (storeMeta4 != null) {
                        MetaFragments metaFragments2 = storeMeta4.getFragments();
                        if (metaFragments2 != null) {
                            StoreSearchMetaFragment storeSearchMetaFragment2 = metaFragments2.getStoreSearchMetaFragment();
                            if (storeSearchMetaFragment2 != null) {
                                Integer num5 = storeSearchMetaFragment2.getOffset();
                                if (num5 != null) {
                                    num = num5;
                                }
                            }
                        }
                    }
                }
                List<Store2> list6 = searchStoresIndex3.getStores();
                if (intValue2 > num) {
                    Object obj4 = null;
                    SearchStoresIndex searchStoresIndex7 = (SearchStoresIndex) mediatorLiveData.getValue();
                    if (searchStoresIndex7 != null) {
                        SearchStoresIndex searchStoresIndex8 = (SearchStoresIndex) mediatorLiveData.getValue();
                        List<Store2> list9 = searchStoresIndex8 != null ? searchStoresIndex8.getStores() : null;
                        Collection collection3 = (Collection) (list9 != null ? list9 : list2);
                        // The incoming stores again come first, followed by the held ones.
                        obj4 = searchStoresIndex7.copy(searchStoresIndex7.get__typename(), storeMeta3, kotlin.collections.CollectionsKt.plus((Collection) list6, (Iterable) collection3));
                    }
                    mediatorLiveData.setValue(obj4);
                    return;
                } else {
                    mediatorLiveData.setValue(searchStoresIndex3.copy(searchStoresIndex3.get__typename(), searchStoresIndex3.getMeta(), list6));
                    return;
                }
        }
    }
}
