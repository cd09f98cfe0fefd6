/*
 * Makes every FeedbackButtonViewModel equal to any other for list diffing, because both checks
 * test only the type and ignore changed.
 */
package feedback

import app.adapter.Item
import androidx.databinding.BaseObservable

class FeedbackButtonViewModel(
    val feedbackButtonClick: () -> Unit,
    val feedbackButtonView: () -> Unit,
) : BaseObservable(), Item {

    override fun isSameItem(item: Item): Boolean {
        return item is FeedbackButtonViewModel
    }

    override fun isSameContent(item: Item, changed: Boolean): Boolean {
        return item is FeedbackButtonViewModel
    }
}
