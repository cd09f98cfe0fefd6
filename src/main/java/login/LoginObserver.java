/*
 * Handles two kinds of values for a login fragment, chosen by kind. Kind 0 forwards an activity
 * result triple of request code, result code and intent to the fragment's Facebook callback
 * manager. Any other kind takes a generated login link and opens it. If the link is null or blank,
 * it logs the failure and reports an auth error instead.
 */
package login;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.ixdabex.honeyandroid.ui.login.LoginFragment;

import com.facebook.CallbackManager;
import app.graphql3.UserPayPalLoginLinkQuery;
import login.LoginSharedViewModel;

public final class LoginObserver implements Observer {
    public final LoginFragment fragment;
    public final int kind;

    public LoginObserver(LoginFragment loginFragment, int i) {
        this.kind = i;
        this.fragment = loginFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        LoginFragment loginFragment = this.fragment;
        switch (kind) {
            case 0:
                kotlin.Triple activityResult = (kotlin.Triple) obj;
                int defaultInt = LoginFragment.DEFAULT_FLAGS;
                LoginFragment facebookSignInDelegate = loginFragment;
                // The first two triple components are cast to Number and unboxed, so a null code
                // would throw; the intent is passed on as it is.
                int requestCode = ((Number) activityResult.getFirst()).intValue();
                int resultCode = ((Number) activityResult.getSecond()).intValue();
                Intent resultData = (Intent) activityResult.getThird();
                CallbackManager callbackManager = facebookSignInDelegate.callbackManager;
                callbackManager.onActivityResult(requestCode, resultCode, resultData);
                return;
            default:
                String data = (String) obj;
                int defaultInt2 = LoginFragment.DEFAULT_FLAGS;
                String loginLink;
                String loginUrl;
                if (data != null && (loginLink = data) != null) {
                    loginUrl = loginLink;
                } else {
                    loginUrl = null;
                }
                // A blank link such as "  " counts as a failure just like null; the error is
                // logged and reported on the shared view model with a provider tag and no cause.
                if (loginUrl == null || kotlin.text.StringsKt.isBlank(loginUrl)) {
                    timber.log.Timber.e("Failed to login: error occurred generating paypal login link");
                    LoginSharedViewModel payPalSignInDelegate = loginFragment.getViewModel();
                    payPalSignInDelegate.reportAuthError("paypal", null);
                    return;
                }
                loginFragment.openUrl(loginUrl);
                return;
        }
    }
}
