/*
 * Forwards LiveData changes to the screen logic picked by the integer kind fixed at construction.
 * onChanged casts owner, payload and the emitted value to the types that kind expects. Kinds 0 to
 * 5 and 7, and any value outside 0 to 7, then hand the owner and a MediatorLiveData to a helper
 * that recomputes that mediator. Kind 6 instead consumes a pending navigation target and may open
 * a product dialog. The kind must match the objects passed in, or the casts throw
 * ClassCastException on the first emission.
 */
package app.norbera;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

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
import app.ui3.SavingsMediatorInitializer;

import com.ixdabex.honeyandroid.api.honey.contracts.ProductGridData;
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store;
import com.ixdabex.honeyandroid.ui.product.ProductFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import login.EmailLoginViewModel;
import login.EmailLoginViewModel.LoginFormStateMediator;

import java.util.List;

/**
 * Observer shared by several screens; {@code kind} selects which owner it updates.
 */
public final class ActionObserver implements Observer {

    /**
     * Branch selector read on every emission: 0 to 7 each have their own case, and any other
     * value, including negatives, falls through to the product grid branch.
     */
    public final int kind;

    /**
     * Usually the view model or state holder being updated; in kind 6 it is an ObjectRef that
     * holds the pending NavTarget.
     */
    public final Object owner;

    /**
     * Usually the MediatorLiveData to recompute; in kind 6 it is the ProductFragment that may show
     * the dialog.
     */
    public final Object payload;

    /**
     * Stores all three values unchecked; a wrong pairing only surfaces as a cast failure or null
     * check when a value is first emitted.
     */
    public ActionObserver(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Each branch null-checks the captured objects with Intrinsics, which throws if either is
     * null, and then returns, so exactly one branch runs per emission.
     */
    @Override
    public final void onChanged(Object data) {
        int i = this.kind;
        Object payloadObj = this.payload;
        Object ownerObj = this.owner;

        switch (i) {
            case 0:
                CheckoutViewModel viewModel = (CheckoutViewModel) ownerObj;
                MediatorLiveData mediator = (MediatorLiveData) payloadObj;
                Store store = (Store) data;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(mediator, "$data");
                // The helper receives the mediator and view model; the emitted Store is cast but
                // not forwarded.
                TouchpointRequestSourceKt.postTouchpointRequest(mediator, viewModel);
                return;

            case 1:
                SavingsBannerState savingsBannerState = (SavingsBannerState) ownerObj;
                MediatorLiveData mediator1 = (MediatorLiveData) payloadObj;
                Boolean boolValue1 = (Boolean) data;
                Intrinsics.checkNotNullParameter(savingsBannerState, "this$0");
                Intrinsics.checkNotNullParameter(mediator1, "$data");
                SavingsMediatorInitializer.updateSavingsStatus(savingsBannerState, mediator1);
                return;

            case 2:
                ApplyCouponsViewModel applyCouponsViewModel = (ApplyCouponsViewModel) ownerObj;
                MediatorLiveData mediator2 = (MediatorLiveData) payloadObj;
                Boolean boolValue2 = (Boolean) data;
                Intrinsics.checkNotNullParameter(applyCouponsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(mediator2, "$data");
                CouponStateLiveData.updateApplyEnabled(applyCouponsViewModel, mediator2);
                return;

            case 3:
                MediatorLiveData busyMediator = (MediatorLiveData) payloadObj;
                // Kinds 3, 4 and 7 pass the mediator as the helper's first argument, the reverse
                // of the other mediator branches, so the order must follow each helper's
                // signature.
                DroplistItemCollectionsViewModel itemCollectionsViewModel = (DroplistItemCollectionsViewModel) ownerObj;
                Boolean isBusy = (Boolean) data;
                Intrinsics.checkNotNullParameter(busyMediator, "$data");
                Intrinsics.checkNotNullParameter(itemCollectionsViewModel, "this$0");
                SelectionStateSupplier.updateBusyState(busyMediator, itemCollectionsViewModel);
                return;

            case 4:
                MediatorLiveData saveMediator = (MediatorLiveData) payloadObj;
                NewDroplistCollectionViewModel newCollectionViewModel = (NewDroplistCollectionViewModel) ownerObj;
                Boolean isSaveEnabled = (Boolean) data;
                Intrinsics.checkNotNullParameter(saveMediator, "$data");
                Intrinsics.checkNotNullParameter(newCollectionViewModel, "this$0");
                SaveEnabledLiveData.combineSaveState(saveMediator, newCollectionViewModel);
                return;

            case 5:
                EmailLoginViewModel emailLoginViewModel = (EmailLoginViewModel) ownerObj;
                MediatorLiveData mediator3 = (MediatorLiveData) payloadObj;
                String inputValue = (String) data;
                Intrinsics.checkNotNullParameter(emailLoginViewModel, "this$0");
                Intrinsics.checkNotNullParameter(mediator3, "$data");
                LoginFormStateMediator.computeLoginFormState(emailLoginViewModel, mediator3);
                return;

            case 6:
                ObjectRef target = (ObjectRef) ownerObj;
                ProductFragment productFragment = (ProductFragment) payloadObj;
                UserFragment userFragment = (UserFragment) data;
                Intrinsics.checkNotNullParameter(target, "$target");
                Intrinsics.checkNotNullParameter(productFragment, "this$0");
                // The ObjectRef is shared with the code that created this observer, so reading
                // element here sees whatever target was stored last.
                NavTarget navTarget = target != null ? (NavTarget) target.element : null;
                // Nothing happens until both a user and a pending target exist; a null user leaves
                // the target in place for a later emission.
                if (userFragment != null && navTarget != null) {
                    // Only the constant with ordinal 1 acts. Clearing element before showing the
                    // dialog means a second user emission finds no target, so the dialog opens
                    // once per stored target; other ordinals leave the target untouched.
                    switch (navTarget.ordinal()) {
                        case 1:
                            target.element = null;
                            productFragment.showProductDialog();
                            break;

                        default:
                            break;
                    }
                }
                return;

            case 7:
                MediatorLiveData mediator4 = (MediatorLiveData) payloadObj;
                GlobalSearchResultsViewModel globalSearchResultsViewModel = (GlobalSearchResultsViewModel) ownerObj;
                List results = (List) data;
                Intrinsics.checkNotNullParameter(mediator4, "$mediator");
                Intrinsics.checkNotNullParameter(globalSearchResultsViewModel, "this$0");
                globalSearchResultsViewModel.selectStoreResults(mediator4, globalSearchResultsViewModel);
                return;

            default:
                ProductGridViewModel productGridViewModel = (ProductGridViewModel) ownerObj;
                MediatorLiveData mediator5 = (MediatorLiveData) payloadObj;
                ProductGridData productGridData = (ProductGridData) data;
                Intrinsics.checkNotNullParameter(productGridViewModel, "this$0");
                Intrinsics.checkNotNullParameter(mediator5, "$data");
                ProductPageDataMediator.mergeProductGridData(productGridViewModel, mediator5);
                return;
        }
    }

    /**
     * Unlike the first constructor, the mediator comes first and is stored as payload, while the
     * view model becomes owner.
     */
    public ActionObserver(MediatorLiveData mediator, ViewModel viewModel, int kind) {
        this.kind = kind;
        this.payload = mediator;
        this.owner = viewModel;
    }
}
