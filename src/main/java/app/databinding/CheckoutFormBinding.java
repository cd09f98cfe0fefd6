/*
 * Abstract binding that exposes the views of a form: a nested ButtonsBinding header, a subtitle,
 * and a radio option inside its group. It also exposes three text inputs for email, password and
 * confirmation, each paired with its TextInputLayout. A concrete subclass takes a nullable
 * FeedbackInterceptViewModel through setViewState, and the constructor only keeps the view
 * references it is handed.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import feedback.FeedbackInterceptViewModel;

public abstract class CheckoutFormBinding extends ViewDataBinding
{
    public static final int layoutId;
    @NonNull
    public final ButtonsBinding headerBinding;
    /**
     * Nothing in this class assigns it, so it stays null until code elsewhere sets it.
     */
    @Nullable
    public FeedbackInterceptViewModel viewState;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RadioButton optionRadio;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextInputEditText confirmInput;
    @NonNull
    public final TextInputLayout confirmLayout;
    @NonNull
    public final RadioGroup optionGroup;
    
    public CheckoutFormBinding(@NonNull final Object o, @NonNull final View view, @NonNull final ButtonsBinding headerBinding, @NonNull final TextView subtitleText, @NonNull final RadioButton optionRadio, @NonNull final TextInputEditText emailInput, @NonNull final TextInputLayout emailLayout, @NonNull final TextInputEditText passwordInput, @NonNull final TextInputLayout passwordLayout, @NonNull final TextInputEditText confirmInput, @NonNull final TextInputLayout confirmLayout, @NonNull final RadioGroup optionGroup) {
        // Passes 5 to the base constructor together with the root view and the object o.
        super(5, view, o);
        this.headerBinding = headerBinding;
        this.subtitleText = subtitleText;
        this.optionRadio = optionRadio;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.confirmInput = confirmInput;
        this.confirmLayout = confirmLayout;
        this.optionGroup = optionGroup;
    }
    
    /**
     * Left to a concrete subclass; this class itself never reads viewState.
     */
    public abstract void setViewState(@Nullable final FeedbackInterceptViewModel p0);
    
    static {
        layoutId = 0;
    }
}
