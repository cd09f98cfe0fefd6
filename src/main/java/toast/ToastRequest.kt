package toast

import app.text.StringResourceModel

/**
 * Data shown by a [ToastView].
 */
class ToastRequest(
    val content: StringResourceModel,
    val duration: Int
)
