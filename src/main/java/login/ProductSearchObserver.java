/*
 * Dispatches each change to one of three handlers chosen by kind, casting the two stored objects
 * to the types that handler needs. Kind 0 recomputes the email login form state from a view model
 * and an i0_2 source. Kind 1 combines flags for a product view model. Any other kind refreshes a
 * category filter adapter from a subcategory search response. The changed value itself is read
 * only in that last case.
 */
package login;

import androidx.lifecycle.Observer;
import androidx.lifecycle.i0_2;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.api.honey.contracts.GetProductSearchSubcategoriesRes;
import com.ixdabex.honeyandroid.api.honey.contracts.GetProductSearchSubcategoriesResMeta;
import com.ixdabex.honeyandroid.api.honey.contracts.SuggestedCategories;

import app.category.filter.CategoryFilterAdapter;
import app.category.filter.ProductCategoryFilterDialog;
import app.product.ProductViewModel;

public final class ProductSearchObserver implements Observer {
    /**
     * Holds a view model for kinds 0 and 1 and the category filter adapter for every other kind.
     */
    public final Object first;
    /**
     * Holds the i0_2 source for kinds 0 and 1 and the filter dialog for every other kind.
     */
    public final Object second;
    public final int kind;

    public ProductSearchObserver(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                EmailLoginViewModel emailLoginViewModel = (EmailLoginViewModel) first;
                i0_2 data = (i0_2) second;
                EmailLoginViewModel.LoginFormStateMediator.computeLoginFormState(emailLoginViewModel, data);
                return;
            case 1:
                i0_2 liveData = (i0_2) second;
                ProductViewModel productViewModel = (ProductViewModel) first;
                ProductViewModel.DoubleGoldMediatorInit.combineDoubleGoldFlags(liveData, productViewModel);
                return;
            default:
                CategoryFilterAdapter categoryFilterAdapter = (CategoryFilterAdapter) first;
                ProductCategoryFilterDialog productCategoryFilterDialog = (ProductCategoryFilterDialog) second;
                GetProductSearchSubcategoriesRes getProductSearchSubcategoriesRes = (GetProductSearchSubcategoriesRes) obj;
                int defaultIndex = ProductCategoryFilterDialog.DEFAULT_INDEX;
                GetProductSearchSubcategoriesResMeta meta = getProductSearchSubcategoriesRes.meta;
                SuggestedCategories suggestedCategories = null;
                // Meta and its suggested categories may each be null; in either case the adapter
                // is left unchanged.
                if (meta != null) {
                    suggestedCategories = meta.suggestedCategories;
                }
                if (suggestedCategories != null) {
                    String allCategoriesText = productCategoryFilterDialog.getString(R.string.product_category_filter_dialog_all_categories_text);
                    // The adapter receives the "all categories" label from resources, the
                    // suggestions, and the dialog's currently selected category read from its view
                    // model.
                    categoryFilterAdapter.updateCategories(allCategoriesText, suggestedCategories, (String) productCategoryFilterDialog.getViewModel().selectedCategory.d());
                    return;
                }
                return;
        }
    }

    /**
     * Fixes kind to 1; the arguments come source first, then view model, the reverse of the
     * general constructor's order.
     */
    public ProductSearchObserver(i0_2 second, ProductViewModel first) {
        this.kind = 1;
        this.second = second;
        this.first = first;
    }
}
