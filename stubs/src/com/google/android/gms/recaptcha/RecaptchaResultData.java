// Stand-in for the reCAPTCHA Enterprise SDK (not served by the registry): the token of a verified action.
package com.google.android.gms.recaptcha;

public final class RecaptchaResultData {
    private final String token;

    public RecaptchaResultData(String token) {
        this.token = token;
    }

    public String getTokenResult() {
        return token;
    }
}
