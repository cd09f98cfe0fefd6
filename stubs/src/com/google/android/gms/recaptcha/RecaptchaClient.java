// Stand-in for the reCAPTCHA Enterprise SDK (not served by the registry). It checks nobody: every
// action gets a token naming it, and the server decides on the credentials sent with it.
package com.google.android.gms.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class RecaptchaClient {

    public Task<RecaptchaHandle> init(String siteKey) {
        return Tasks.forResult(new RecaptchaHandle(siteKey));
    }

    public Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action) {
        return Tasks.forResult(new RecaptchaResultData("standin-" + action.customAction));
    }

    public Task<Boolean> detachHandle(RecaptchaHandle handle) {
        return Tasks.forResult(true);
    }
}
