/*
 * Declares the views of a sign-in screen: email, sign-up, continue and fallback MaterialButtons, a
 * Facebook LoginButton, a Google SignInButton, back and skip buttons, a title and a LoadingView.
 * Two view models are attached through abstract setters: a LoginViewModel for terms and a
 * LoginSharedViewModel for the account. Subclasses decide how each setter fills the matching
 * public field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.ui.components.loading.LoadingView;

import login.LoginSharedViewModel;
import login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
    public abstract void setTermsViewModel(LoginViewModel termsViewModel);

    public abstract void setAccountViewModel(LoginSharedViewModel accountViewModel);

    public static final int NO_VIEW_ID = 0;

    public final MaterialButton appleButton;
    public final ImageButton backButton;
    public final MaterialButton emailButton;
    public final MaterialButton signUpButton;
    public final LoginButton facebookButton;
    public final SignInButton googleButton;
    public final LoadingView loadingView;
    public final MaterialButton googleFallbackButton;
    public final MaterialButton continueButton;

    public LoginViewModel termsViewModel;
    public final Button skipButton;
    public final TextView titleText;

    public LoginSharedViewModel accountViewModel;

    /**
     * Arguments bind by position, in an order that differs from the field declarations. Five of
     * them are MaterialButtons, so a swapped argument still compiles but wires the wrong button.
     */
    public LoginBinding(Object component, View root,
                        MaterialButton emailButton,
                        ImageButton backButton,
                        MaterialButton signUpButton,
                        LoginButton facebookButton,
                        MaterialButton appleButton,
                        MaterialButton googleFallbackButton,
                        SignInButton googleButton,
        LoadingView loadingView, MaterialButton continueButton,
                        Button skipButton,
                        TextView titleText) {
        super(8, root, component);
        this.emailButton = emailButton;
        this.backButton = backButton;
        this.signUpButton = signUpButton;
        this.facebookButton = facebookButton;
        this.appleButton = appleButton;
        this.googleFallbackButton = googleFallbackButton;
        this.googleButton = googleButton;
        this.loadingView = loadingView;
        this.continueButton = continueButton;
        this.skipButton = skipButton;
        this.titleText = titleText;
    }
}
