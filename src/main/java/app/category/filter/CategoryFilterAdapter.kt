/*
 * Shows category choices as a list of radio rows, each indented by its depth in a dot-separated
 * category path. updateCategories rebuilds the rows in order: an optional fixed top row (the
 * initial category or an "all" row), then one row per segment of the suggested parent path, then
 * the suggested child categories. It also picks the selected path. A single selectedCategory
 * string decides which row is checked. A click on an unchecked row stores the new path, redraws
 * every row and passes the path to the callback. Until updateCategories runs with non-null
 * suggestions, the list stays empty.
 */
package app.category.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RadioRowBinding
import app.format.DensityUtils
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.contracts.SuggestedCategories

class CategoryFilterAdapter(
    val initialCategory: String?,
    private val callback: (String) -> Unit,
    private val isAllCategory: Boolean
) : RecyclerView.Adapter<CategoryFilterAdapter.CategoryViewHolder>() {

    private val categoryItems = ArrayList<Item>()
    /**
     * Path of the checked row; an empty string matches the "all" row, whose path is also empty.
     */
    private var selectedCategory: String = ""

    override fun getItemCount(): Int {
        return categoryItems.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = categoryItems[position]
        val localSelected = selectedCategory
        val onClick: (String) -> Unit = {
            selectedCategory = it
            notifyDataSetChanged()
            callback.invoke(it)
        }
        val binding = holder.binding
        binding.radioButton.text = item.text

        // Left padding grows 8dp per indent level, so a row at level 2 gets 16dp.
        binding.rowLayout.setPadding(
            DensityUtils.dpToPx(8) * item.indentLevel,
            binding.rowLayout.paddingTop,
            binding.rowLayout.paddingRight,
            binding.rowLayout.paddingBottom
        )

        // Rows match the selection by full path, not by display text.
        val checked = localSelected == item.path
        binding.radioButton.isChecked = checked

        val context = binding.root.context
        val checkmark =
            if (checked) ContextCompat.getDrawable(context, R.drawable.ic_check_16) else null
        checkmark?.setTint(ContextCompat.getColor(context, R.color.sec500))
        binding.radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, checkmark, null)

        binding.rowLayout.setOnClickListener {
            // Clicks on the already-checked row are ignored, so the callback fires only when the
            // selection changes.
            if (!checked) {
                onClick.invoke(item.path)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<RadioRowBinding>(
            layoutInflater,
            R.layout.product_category_filter_item,
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    class CategoryViewHolder(val binding: RadioRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun updateCategories(
        allCategoriesString: String,
        suggestedCategories: SuggestedCategories?,
        oldCategory: String?
    ) {
        /**
         * With no suggestions the current rows and selection are kept unchanged.
         */
        if (suggestedCategories == null) {
            return
        }

        categoryItems.clear()
        /**
         * A null or blank initial category counts as absent.
         */
        val initialTrimmedCategory = initialCategory.orEmpty().ifBlank { null }

        if (initialTrimmedCategory != null) {
            categoryItems.add(
                Item(
                    text = initialTrimmedCategory.split(".").last(),
                    indentLevel = 0,
                    path = initialTrimmedCategory
                )
            )
        } else if (isAllCategory) {
            categoryItems.add(Item(allCategoriesString, indentLevel = 0, path = ""))
        }

        /**
         * 1 when a top row was added, else 0, so the path rows are indented below it.
         */
        val indentOffset = categoryItems.count()
        val parent = suggestedCategories.path
        /**
         * Strips the initial category when the parent lies under it. For example, initial "a" and
         * parent "a.b.c" give "b.c", which becomes rows "b" (path "a.b", level 1) and "c" (path
         * "a.b.c", level 2). A parent equal to "a" gives no path rows. A parent "x.y" that is not
         * under "a" is used whole, and its subpaths are not prefixed.
         */
        val pathPrefix = if (initialTrimmedCategory != null && (parent == initialTrimmedCategory || parent.startsWith("$initialTrimmedCategory."))) {
            parent.removePrefix(initialTrimmedCategory).removePrefix(".")
        } else {
            parent
        }
        if (pathPrefix.isNotBlank()) {
            val categories = pathPrefix.split(".")
            categories.forEachIndexed { idx, text ->
                var subpath = categories.subList(0, idx + 1).joinToString(separator = ".")
                if (initialTrimmedCategory != null && (parent == initialTrimmedCategory || parent.startsWith("$initialTrimmedCategory."))) {
                    subpath = "$initialTrimmedCategory.$subpath"
                }
                categoryItems.add(Item(text, indentLevel = idx + indentOffset, path = subpath))
            }
        }

        /**
         * All child rows share one indent equal to the number of rows already added, e.g. 3 after
         * a top row and two path rows.
         */
        val nextIndentOffset = categoryItems.count()
        suggestedCategories.categories?.forEach {
            categoryItems.add(
                Item(
                    text = it,
                    indentLevel = nextIndentOffset,
                    path = if (parent.isNullOrBlank()) it else "$parent.$it"
                )
            )
        }

        /**
         * A null oldCategory selects the parent path and a non-blank one is kept. A blank one
         * selects the "all" row when it exists, otherwise the first parent segment, e.g. "a" from
         * "a.b".
         */
        selectedCategory =
            if (oldCategory == null) {
                parent
            } else if (oldCategory.isNotBlank()) {
                oldCategory
            } else if (isAllCategory) {
                ""
            } else {
                parent.split(".").first()
            }
        /**
         * Redraws all rows because the rows and the selection may both have changed.
         */
        notifyDataSetChanged()
    }

    data class Item(val text: String, val indentLevel: Int, val path: String)
}
