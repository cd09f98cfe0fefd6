package app.norbera;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.l0_2;

import app.store2.UserFragment;

import droplist.DroplistItemCollectionsViewModel;
import droplist.DroplistItemCollectionsViewModel.SelectionStateSupplier;
import app.droplist.newcollection.NewDroplistCollectionViewModel;
import app.droplist.newcollection.NewDroplistCollectionViewModel.SaveEnabledLiveData;
import app.productgrid.ProductGridViewModel;
import app.productgrid.ProductGridViewModel.ProductPageDataMediator;
import app.search.observers.GlobalSearchResultsViewModel;
import app.welvalia.ApplyCouponsViewModel;
import app.welvalia.CouponStateLiveData;
import app.ui.common2.NavTarget;
import app.ui3.SavingsBannerState;
import app.ui3.SavingsBannerState.SavingsMediatorInitializer;

import com.ixdabex.honeyandroid.api.honey.contracts.ProductGridData;
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store;
import com.ixdabex.honeyandroid.ui.product.ProductFragment;

import app.support.x_2;

import login.EmailLoginViewModel;
import login.EmailLoginViewModel.LoginFormStateMediator;

import java.util.List;

/**
 * Observer shared by several screens; {@code kind} selects which owner it updates.
 */
public final class ActionObserver implements l0_2 {

    /**
     * Values 0 to 7 have their own cases. Any other value takes the product-grid branch, so owner
     * and payload must match its casts.
     */
    public final int kind;

    public final Object owner;

    public final Object payload;

    public ActionObserver(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Except for kind 6, the emitted value is never read. The change only triggers recomputation
     * of the payload mediator from the owner.
     */
    @Override
    public final void d(Object data) {
        int i = this.kind;
        Object payloadObj = this.payload;
        Object ownerObj = this.owner;

        switch (i) {
            case 0:
                CheckoutViewModel viewModel = (CheckoutViewModel) ownerObj;
                i0_2 mediator = (i0_2) payloadObj;
                Store store = (Store) data;
                // The store value is ignored. Each change reposts the touchpoint request from the
                // view model.
                fn.k_2.h(viewModel, "this$0");
                fn.k_2.h(mediator, "$data");
                CheckoutViewModel.TouchpointRequestSource.postTouchpointRequest(mediator, viewModel);
                return;

            case 1:
                SavingsBannerState savingsBannerState = (SavingsBannerState) ownerObj;
                i0_2 mediator1 = (i0_2) payloadObj;
                Boolean boolValue1 = (Boolean) data;
                fn.k_2.h(savingsBannerState, "this$0");
                fn.k_2.h(mediator1, "$data");
                SavingsMediatorInitializer.updateSavingsStatus(savingsBannerState, mediator1);
                return;

            case 2:
                ApplyCouponsViewModel applyCouponsViewModel = (ApplyCouponsViewModel) ownerObj;
                i0_2 mediator2 = (i0_2) payloadObj;
                Boolean boolValue2 = (Boolean) data;
                fn.k_2.h(applyCouponsViewModel, "this$0");
                fn.k_2.h(mediator2, "$data");
                CouponStateLiveData.updateApplyEnabled(applyCouponsViewModel, mediator2);
                return;

            case 3:
                i0_2 busyMediator = (i0_2) payloadObj;
                DroplistItemCollectionsViewModel itemCollectionsViewModel = (DroplistItemCollectionsViewModel) ownerObj;
                Boolean isBusy = (Boolean) data;
                fn.k_2.h(busyMediator, "$data");
                fn.k_2.h(itemCollectionsViewModel, "this$0");
                SelectionStateSupplier.updateBusyState(busyMediator, itemCollectionsViewModel);
                return;

            case 4:
                i0_2 saveMediator = (i0_2) payloadObj;
                NewDroplistCollectionViewModel newCollectionViewModel = (NewDroplistCollectionViewModel) ownerObj;
                Boolean isSaveEnabled = (Boolean) data;
                fn.k_2.h(saveMediator, "$data");
                fn.k_2.h(newCollectionViewModel, "this$0");
                SaveEnabledLiveData.combineSaveState(saveMediator, newCollectionViewModel);
                return;

            case 5:
                EmailLoginViewModel emailLoginViewModel = (EmailLoginViewModel) ownerObj;
                i0_2 mediator3 = (i0_2) payloadObj;
                String inputValue = (String) data;
                fn.k_2.h(emailLoginViewModel, "this$0");
                fn.k_2.h(mediator3, "$data");
                LoginFormStateMediator.computeLoginFormState(emailLoginViewModel, mediator3);
                return;

            case 6:
                x_2 target = (x_2) ownerObj;
                ProductFragment productFragment = (ProductFragment) payloadObj;
                UserFragment userFragment = (UserFragment) data;
                fn.k_2.h(target, "$target");
                fn.k_2.h(productFragment, "this$0");
                // Action happens only when a non-null user is emitted and the pending target has
                // ordinal 1. Other targets stay pending.
                NavTarget navTarget = target != null ? (NavTarget) target.a : null;
                if (userFragment != null && navTarget != null) {
                    switch (navTarget.ordinal()) {
                        case 1:
                            // The target is cleared before the dialog is shown, so later emissions
                            // do not show it again.
                            target.a = null;
                            productFragment.showProductDialog();
                            break;

                        default:
                            break;
                    }
                }
                return;

            case 7:
                i0_2 mediator4 = (i0_2) payloadObj;
                GlobalSearchResultsViewModel globalSearchResultsViewModel = (GlobalSearchResultsViewModel) ownerObj;
                List results = (List) data;
                fn.k_2.h(mediator4, "$mediator");
                fn.k_2.h(globalSearchResultsViewModel, "this$0");
                GlobalSearchResultsViewModel.selectStoreResults(mediator4, globalSearchResultsViewModel);
                return;

            default:
                ProductGridViewModel productGridViewModel = (ProductGridViewModel) ownerObj;
                i0_2 mediator5 = (i0_2) payloadObj;
                ProductGridData productGridData = (ProductGridData) data;
                fn.k_2.h(productGridViewModel, "this$0");
                fn.k_2.h(mediator5, "$data");
                // Every kind other than 0 to 7 lands here.
                ProductPageDataMediator.mergeProductGridData(productGridViewModel, mediator5);
                return;
        }
    }

    /**
     * The mediator goes to payload and the view model to owner, matching the casts in the
     * branches.
     */
    public ActionObserver(i0_2 mediator, a1_2 viewModel, int kind) {
        this.kind = kind;
        this.payload = mediator;
        this.owner = viewModel;
    }
}
