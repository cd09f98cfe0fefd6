// Stand-in for the reCAPTCHA Enterprise SDK (not served by the registry): the category of an action.
package com.google.android.gms.recaptcha;

public final class RecaptchaActionType {
    public final String name;

    public RecaptchaActionType(String name) {
        this.name = name;
    }
}
