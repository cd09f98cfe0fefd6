/*
 * Handles an activity result in one of three ways, chosen by the kind given at construction. Kind
 * 0 passes the result to a Kotlin function. Kind 4 finishes a reCAPTCHA step for an email login
 * screen. Every other kind handles a return to a product screen: it reads a navigation target,
 * watches the user state, and may open the in-app browser for the product's store. The owner is
 * cast to the type its kind expects, so a mismatched pair throws ClassCastException.
 */
package app.clicks;


import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.norbera.ActionObserver;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.ui.common2.NavTarget;
import app.ui.common2.RecaptchaCallback;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.api.honey.model.Product;
import com.ixdabex.honeyandroid.api.honey.model.Store;
import com.ixdabex.honeyandroid.api.honey.model.StoreDoubleGold;
import com.ixdabex.honeyandroid.ui.inAppBrowser.HoneyInAppBrowserActivity;
import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment;
import com.ixdabex.honeyandroid.ui.product.ProductFragment;


import kotlin.jvm.functions.Function1;


import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import logging.Logger2;





/**
 * onActivityResult() picks by kind.
 */
public final class MultiTypeCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object owner;

    public MultiTypeCallback(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onActivityResult(ActivityResult aVar) {
        // As in the dialog listener, every kind other than 0 and 4 reaches the product branch.
        int kind = this.kind;
        switch (kind) {
            case 0:
                Function1 function1 = (Function1) this.owner;
                ActivityResult activityResult = (ActivityResult) aVar;
                function1.invoke(activityResult);
                return;
            case 4:
                EmailLoginFragment emailLoginFragment = (EmailLoginFragment) this.owner;
                ActivityResult result = (ActivityResult) aVar;
                int resultCode = result.getResultCode();
                // -1 is Activity.RESULT_OK; an OK result with an intent passes the intent on to
                // the reCAPTCHA result dispatch.
                if(resultCode == -1) {
                    Intent intent = result.getData();
                    if(intent != null) {
                        RecaptchaCallback.RecaptchaUtils.dispatchResult(emailLoginFragment, intent);
                        return;
                    }
                }
                // 0 is Activity.RESULT_CANCELED and shows the cancel message in an auth error
                // dialog. An OK result with no intent, or any other code, is ignored.
                if(resultCode == 0) {
                    Logger2.debug("onActivityResult: canceled");
                    String message = emailLoginFragment.getString(R.string.email_login_recaptcha_verification_V2_canceled_message);
                    emailLoginFragment.showAuthErrorDialog(message);
                }
                return;
            default:

                ProductFragment productFragment = (ProductFragment) this.owner;
                ActivityResult productResult = (ActivityResult) aVar;
                int index = ProductFragment.DEFAULT_INDEX;
                Intent data = productResult.getData();
                if(productResult.getResultCode() == -1) {
                    // A mutable holder lets the observer created below share the chosen navigation
                    // target.
                    ObjectRef<NavTarget> navigationTarget = new ObjectRef<>();
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        // Falls back to NavTarget.NONE when there is no intent, no extras, or no
                        // "target_directions" parcelable.
                        NavTarget navTarget = extras != null ? (NavTarget) extras.getParcelable("target_directions") : null;
                        navigationTarget.element = navTarget != null ? navTarget : NavTarget.NONE;
                    } else {
                        navigationTarget.element = NavTarget.NONE;
                    }
                    // The observer is tied to the view lifecycle owner, so it stops getting
                    // user-state updates when the fragment's view is destroyed.
                    productFragment.getViewModel().getUserRepository().observeUserState().observe(productFragment.getViewLifecycleOwner(), new ActionObserver(6, navigationTarget, productFragment));
                    Context requireContext = productFragment.getContext();
                    if (requireContext != null && productFragment.getViewModel().getPendingStoreOpen()) {
                        // The pending flag is cleared before product and store are checked, so a
                        // missing product id or store id still cancels the pending open rather
                        // than leaving it for later.
                        productFragment.getViewModel().setPendingStoreOpen(false);
                        Product product = (Product) productFragment.getViewModel().getProductLiveData().getValue();
                        if (product != null) {
                            String str = product.getProductId();
                            if (str !=  null) {
                                Store store = (Store) productFragment.getViewModel().getStore().getValue();
                                if(store != null) {
                                    String str2 = store.getStoreId();
                                    if (str2 != null) {
                                        Store store1 = (Store) productFragment.getViewModel().getStore().getValue();
                                        StoreDoubleGold doubleGold;
                                        // Double Gold is true only if the store, its Double Gold
                                        // record and that record's active flag are all present and
                                        // true. For example, a store whose record is inactive
                                        // gives false.
                                        boolean isDoubleGold = store1 != null && (doubleGold = store1.getDoubleGold()) != null && doubleGold.getActive();
                                        Logger2.info("Starting IAB from ProductFragment doubleGold: " + isDoubleGold);
                                        // The browser gets the store id, then the product id, then
                                        // null, the Double Gold flag and true.
                                        HoneyInAppBrowserActivity.Launcher.startBrowser(requireContext, str2, str, null, isDoubleGold, true);
                                    }
                                }
                            }
                        }
                    }
                }
                return;

        }
    }
}
