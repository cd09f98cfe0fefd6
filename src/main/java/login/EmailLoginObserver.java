/*
 * One observer class serves two roles, picked by kind. Kind 0 reacts to a boolean that switches
 * between login and registration mode: it records a screen view on the injected tracker and sets
 * the instructions text on the view model. Any other kind shows an error dialog for a non-null
 * error string. The tracker holds the shared current screen, previous screen and start time, and
 * each screen change updates all three.
 */
package login;

import androidx.lifecycle.Observer;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment;

import java.util.Date;
import java.util.Objects;

import org.koin.java.KoinJavaComponent;

import analytics.SdataTracker;
import app.util2.CrashLogger;
import app.util2.LogLevel;

public final class EmailLoginObserver implements Observer {
    public final EmailLoginFragment fragment;
    /**
     * Kind 0 expects Boolean values and any other kind expects String values; a value of the wrong
     * type fails the cast in onChanged.
     */
    public final int kind;

    public EmailLoginObserver(EmailLoginFragment emailLoginFragment, int i) {
        this.kind = i;
        this.fragment = emailLoginFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        EmailLoginFragment emailLoginFragment = this.fragment;
        switch (kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                int requestCodeNone = EmailLoginFragment.REQUEST_CODE_NONE;
                // False selects the login_email screen and login instructions, and true selects
                // register_email and the sign-up text; a null Boolean would throw when unboxed.
                if (!bool.booleanValue()) {
                    SdataTracker sdataTracker = KoinJavaComponent.get(SdataTracker.class);
                    // Record the screen view only when the screen actually changes
                    if (!Objects.equals("login_email", sdataTracker.getCurrentScreen())) {
                        Date date = new Date();
                        // The previous screen is copied before the current one is overwritten;
                        // reversing the order would leave both holding the new screen name.
                        sdataTracker.setPreviousScreen(sdataTracker.getCurrentScreen());
                        sdataTracker.setCurrentScreen("login_email");
                        sdataTracker.setCurrentScreenStart(date);
                        sdataTracker.getNetworkSDataRepository().trackScreen("login_email");
                        CrashLogger.log("ScreenView: ".concat("login_email"), LogLevel.BREADCRUMB);
                    }
                    String defaultInstructions = emailLoginFragment.getString(R.string.email_login_instructions_default);
                    String argsInstructions = emailLoginFragment.getArgsDelegate().getValue().getLoginInstructions();
                    // Instructions passed in the fragment arguments take priority, and the string
                    // resource is only a fallback; for example, a null argument shows the default
                    // text.
                    String instructions = argsInstructions != null ? argsInstructions : defaultInstructions;
                    emailLoginFragment.getEmailLoginViewModel().getInstructionsText().setValue(instructions);
                    return;
                }
                SdataTracker sdataTracker2 = KoinJavaComponent.get(SdataTracker.class);
                if (!Objects.equals("register_email", sdataTracker2.getCurrentScreen())) {
                    Date date2 = new Date();
                    sdataTracker2.setPreviousScreen(sdataTracker2.getCurrentScreen());
                    sdataTracker2.setCurrentScreen("register_email");
                    sdataTracker2.setCurrentScreenStart(date2);
                    sdataTracker2.getNetworkSDataRepository().trackScreen("register_email");
                    CrashLogger.log("ScreenView: ".concat("register_email"), LogLevel.BREADCRUMB);
                }
                EmailLoginViewModel emailLoginViewModel = emailLoginFragment.getEmailLoginViewModel();
                String signUpInstructions = emailLoginFragment.getString(R.string.email_login_sign_up_to_start_saving_instructions);
                emailLoginViewModel.getInstructionsText().setValue(signUpInstructions);
                return;
            default:
                String str = (String) obj;
                int requestCodeNone2 = EmailLoginFragment.REQUEST_CODE_NONE;
                // A null string shows nothing; a non-null one is turned into a user-facing message
                // by getLoginErrorMessage before the dialog opens.
                if (str != null) {
                    emailLoginFragment.showErrorDialog(emailLoginFragment.getLoginErrorMessage(str));
                    return;
                }
                return;
        }
    }
}
