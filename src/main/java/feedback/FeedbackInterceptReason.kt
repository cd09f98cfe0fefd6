/*
 * Lists the feedback options, each with its analytics value and its position as a string.
 */
package feedback

enum class FeedbackInterceptReason(
    val value: String,
    val position: String
) {
    IRRELEVANT_SEARCH("irrelevant", "1"),
    FIND_STORE("no_store", "2"),
    FIND_FILTER_BUTTON("no_filter", "3"),
    OTHER("other", "4"),
}
