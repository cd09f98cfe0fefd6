package app.lanvirio

/**
 * Enumerates two toast layout kinds, Inline and Corner, with no extra data.
 */
enum class ToastLayoutType {
    Inline,

    Corner,
    ;
}
