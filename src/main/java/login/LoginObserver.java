package login;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.ixdabex.honeyandroid.ui.login.LoginFragment;

import facebook.FacebookSignInDelegate;
import app.graphql3.UserPayPalLoginLinkQuery;
import paypal.PayPalSignInDelegate;

/**
 * kind 0 forwards activity results to the sign-in delegate's callback manager. Any other kind
 * handles the login link query result.
 */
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
                sm.l_2 activityResult = (sm.l_2) obj;
                int defaultInt = LoginFragment.DEFAULT_INT;
                FacebookSignInDelegate facebookSignInDelegate = loginFragment.facebookSignInDelegate;
                // Request code, result code and intent are unpacked in that order and passed on
                // unchanged.
                int requestCode = ((Number) activityResult.a).intValue();
                int resultCode = ((Number) activityResult.b).intValue();
                Intent resultData = (Intent) activityResult.c;
                u3.n_2 callbackManager = facebookSignInDelegate.callbackManager;
                callbackManager.a(requestCode, resultCode, resultData);
                return;
            default:
                UserPayPalLoginLinkQuery.Data data = (UserPayPalLoginLinkQuery.Data) obj;
                int defaultInt2 = LoginFragment.DEFAULT_INT;
                UserPayPalLoginLinkQuery.PayPalLoginLink loginLink;
                String loginUrl;
                // A null data object or null link both leave loginUrl null.
                if (data != null && (loginLink = data.payPalLoginLink) != null) {
                    loginUrl = loginLink.loginUrl;
                } else {
                    loginUrl = null;
                }
                // A null URL, or one rejected by K1, is logged and reported to the sign-in
                // delegate as a failure. Only a URL that passes both checks is opened.
                if (loginUrl == null || sp.k_2.K1(loginUrl)) {
                    or.a_2.a.e("Failed to login: error occurred generating paypal login link");
                    PayPalSignInDelegate payPalSignInDelegate = loginFragment.payPalSignInDelegate;
                    payPalSignInDelegate.onLoginLinkFailed();
                    return;
                }
                loginFragment.openUrl(loginUrl);
                return;
        }
    }
}
