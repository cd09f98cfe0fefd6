/*
 * Holds a titled group of category chips and their checked states. Tapping a chip reports its
 * CategoryOption through onChipSelected and then checks only the chips with that name.
 */
package app.chips

import androidx.databinding.BaseObservable
import app.adapter.Item
import app.category.CategoryOption
import app.chip.ChipViewModel

internal class ChipGroupViewModel(val title: String,
                                  val options: List<CategoryOption>,
                                  val onChipSelected: (CategoryOption) -> Unit,
                                  selectedTitle: String?) : BaseObservable(), Item {

    val chips: ArrayList<ChipViewModel> = options.mapTo(ArrayList()) { option ->
        ChipViewModel(option.name) {
            onChipSelected(option)
            selectChip(option.name)
        }
    }

    init {
        // This runs after chips is built, because initialisers run in declaration order. An
        // unknown title leaves every chip unchecked.
        selectedTitle?.let { selectChip(selectedTitle) }
    }

    override fun isSameItem(item: Item): Boolean = (item as ChipGroupViewModel).title == title

    /**
     * Content is judged by title alone, so a change in options alone does not count as changed
     * content.
     */
    override fun isSameContent(item: Item, notification: Boolean): Boolean {
        return item is ChipGroupViewModel && title == item.title
    }

    fun selectChip(name: String) {
        chips.forEach { chipVm ->
            chipVm.mutableChecked.value = chipVm.name == name
        }
    }
}
