/*
 * Header row for a droplist collection that inflates a text-pair binding into itself and, on bind,
 * sets only the title's content description to the collection title followed by a localized header
 * word.
 */
package app.droplist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import app.adapter.DataBindingView
import app.databinding.TextPairBinding2
import com.ixdabex.honeyandroid.R

class DroplistCollectionHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : DataBindingView<TextPairBinding2, DroplistCollectionItem>(context, attrs, defStyle) {

    override val binding =
        TextPairBinding2.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    override fun bind(viewModel: DroplistCollectionItem, lifecycleOwner: LifecycleOwner) {
        val header = resources.getString(R.string.literal_header)
        // Joined with one space, so a title Shoes is read out as Shoes plus the header string.
        binding.titleText.contentDescription =  buildString {
            append(viewModel.collectionTitle)
            append(" ")
            append(header)
        }
    }
}
