// Stand-in for the reCAPTCHA SDK's internal I/O exception (not served by the registry).
package com.google.android.gms.internal.recaptcha;

public class zzeu extends Exception {
    public zzeu(String message) {
        super(message);
    }
}
