// Stand-in for the reCAPTCHA Enterprise SDK (not served by the registry): the action to verify.
package com.google.android.gms.recaptcha;

import android.os.Bundle;

public final class RecaptchaAction {
    public final RecaptchaActionType type;
    public final String customAction;
    public final Bundle additionalArgs;
    public final String verificationHistoryToken;

    public RecaptchaAction(RecaptchaActionType type, String customAction, Bundle additionalArgs,
            String verificationHistoryToken) {
        this.type = type;
        this.customAction = customAction;
        this.additionalArgs = additionalArgs;
        this.verificationHistoryToken = verificationHistoryToken;
    }
}
