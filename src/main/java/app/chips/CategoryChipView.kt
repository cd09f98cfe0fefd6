/*
 * A collapsible-header row that shows a ChipGroupViewModel's title and one StockChipView for each
 * of its chips. The constructor inflates category_item into this view and nests a separate
 * chip_group layout inside the header's content layout. bind() then styles the header and rebuilds
 * the chips. Binding the same model again returns early, so chip views are recreated only when a
 * different model arrives.
 */
package app.chips

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.chip.ChipGroup
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.components.CollapsibleHeader
import app.adapter.BindableView
import app.chip.StockChipView
import app.databinding.CollapsibleHeaderBinding
import app.databinding.ChipGroupBinding3

internal class CategoryChipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr), BindableView<ChipGroupViewModel> {

    /**
     * This is the last model bound, compared with == in bind() to skip rebinding.
     */
    private var viewModel: ChipGroupViewModel? = null

    private val binding: CollapsibleHeaderBinding
    private var chipGroup: ChipGroup

    init {
        val inflater = LayoutInflater.from(context)

        binding = DataBindingUtil.inflate<CollapsibleHeaderBinding>(inflater, R.layout.category_item, this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // This layout is inflated with no parent and is not attached, so that it can be added by
        // hand to the header's content layout below.
        val chipGroupBinding = DataBindingUtil.inflate<ChipGroupBinding3>(inflater, R.layout.chip_group, null, false)
        chipGroup = chipGroupBinding.chipGroup
        // The group itself allows several checked chips; ChipGroupViewModel.selectChip is what
        // leaves only chips with the selected name checked.
        chipGroup.isSingleSelection = false

        val bindingRoot = chipGroupBinding.root
        binding.header.binding.contentLayout.addView(bindingRoot)
    }

    /**
     * Nothing is cleared on recycle, so viewModel stays set and binding that same model afterwards
     * is still skipped.
     */
    override fun onRecycled() {}

    override fun bind(data: ChipGroupViewModel, lifecycleOwner: LifecycleOwner) {
        if (viewModel == data) {
            return
        }

        viewModel = data

        binding.run {
            setLifecycleOwner(lifecycleOwner)

            viewModel?.run {
                // Only the displayed text is upper-cased; the model's own title, which is used for
                // item comparison, keeps its case.
                val uppercaseTitle = title.uppercase()

                with(header) {
                    setHeaderTitleText(uppercaseTitle)
                    setHeaderTitleTextColor(R.color.grey800)
                    setMargins(16, 4, 16, null)

                    // Give the header row a top margin of 16, keeping its other margins.
                    val params = binding.container.layoutParams as LinearLayout.LayoutParams
                    val leftMargin = params.leftMargin
                    val topMargin = resolveMargin(params.topMargin, 16)
                    val rightMargin = params.rightMargin
                    val bottomMargin = params.bottomMargin
                    params.marginStart = leftMargin
                    params.topMargin = topMargin
                    params.marginEnd = rightMargin
                    params.bottomMargin = bottomMargin
                    // The margins were changed on the existing params object rather than set as
                    // new params, so a layout pass has to be requested explicitly for them to take
                    // effect.
                    requestLayout()
                }

                // The old chip views are dropped before the chips are built again from the new
                // model's list.
                chipGroup.removeAllViews()

                chips.forEach { chipVm ->
                    val chipView = StockChipView(context)
                    chipView.bind(chipVm, lifecycleOwner)
                    chipGroup.addView(chipView)
                }
            }
        }
    }
}
