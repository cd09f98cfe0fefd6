/*
 * Abstract binding for an email login or sign-up form with email and password inputs and their
 * layouts, a password strength meter, submit, cancel, close and forgot-password buttons, a loading
 * view, and title, error, help and footer texts. Two view models are exposed: a
 * LoginSharedViewModel and an EmailLoginViewModel. Each has its own abstract setter, so a subclass
 * can bind them independently. Every view passed to the constructor becomes a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdabex.honeyandroid.ui.components.PasswordStrengthMeter;
import com.ixdabex.honeyandroid.ui.components.UnderlinedButton;
import com.ixdabex.honeyandroid.ui.components.loading.LoadingView;

import login.EmailLoginViewModel;
import login.LoginSharedViewModel;

public abstract class PasswordFormBinding extends ViewDataBinding
{
    public static final int NO_ID;
    public final ImageButton closeButton;
    public final AppCompatTextView errorView;
    public final TextView footerView;
    public final AppCompatTextView helpView;
    public final UnderlinedButton forgotPasswordButton;
    public final MaterialButton submitButton;
    public final Button cancelButton;
    /**
     * Shared login state; it is set through setLoginViewModel and is independent of
     * signUpViewModel, so either may be null while the other is set.
     */
    public LoginSharedViewModel loginViewModel;
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText passwordInput;
    public final LoadingView loadingView;
    public final PasswordStrengthMeter strengthMeter;
    public final AppCompatTextView titleView;
    /**
     * Sign-up state, set through setSignUpViewModel.
     */
    public EmailLoginViewModel signUpViewModel;
    /**
     * These three requirement texts are not final and the constructor never assigns them, so they
     * stay null until something else sets them.
     */
    public TextView textPasswordRequirementsCase, textPasswordRequirementsNumber, textPasswordRequirementsCount;

    static {
        NO_ID = 0;
    }
    
    /**
     * The constructor takes sixteen arguments in a fixed positional order, with the password input
     * last. Subclasses must pass views in this order, because several neighbouring parameters
     * share a type (AppCompatTextView, TextInputLayout, TextInputEditText), and a swap would still
     * compile.
     */
    public PasswordFormBinding(final Object o, final View view, final ImageButton closeButton, final LoadingView loadingView, final MaterialButton submitButton, final TextInputLayout emailLayout, final TextInputEditText emailInput, final PasswordStrengthMeter strengthMeter, final TextInputLayout passwordLayout, final UnderlinedButton forgotPasswordButton, final Button cancelButton, final AppCompatTextView titleView, final AppCompatTextView errorView, final AppCompatTextView helpView, final TextView footerView, final TextInputEditText passwordInput) {
        super(7, view, o);
        this.closeButton = closeButton;
        this.loadingView = loadingView;
        this.submitButton = submitButton;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.strengthMeter = strengthMeter;
        this.passwordLayout = passwordLayout;
        this.forgotPasswordButton = forgotPasswordButton;
        this.cancelButton = cancelButton;
        this.titleView = titleView;
        this.errorView = errorView;
        this.helpView = helpView;
        this.footerView = footerView;
        this.passwordInput = passwordInput;
    }
    
    public abstract void setLoginViewModel(final LoginSharedViewModel p0);
    
    public abstract void setSignUpViewModel(final EmailLoginViewModel p0);
}
