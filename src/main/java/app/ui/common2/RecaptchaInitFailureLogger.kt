package app.ui.common2

import logging.Logger2

/**
 * Logs a failed initialisation of the reCAPTCHA handle.
 */
class RecaptchaInitFailureLogger(private val e: java.lang.Exception) {

    /**
     * Only the message is logged, not the stack trace; a null message prints as "null".
     */
    fun log() {
        Logger2.log("initRecaptchaHandle FailureListener :: exception: ${e.message}")
    }
}
