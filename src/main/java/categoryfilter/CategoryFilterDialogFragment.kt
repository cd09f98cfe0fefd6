/*
 * A full-screen dialog for picking one category from a list passed in arguments. The framework's
 * call order matters here. onAttach finds the listener, onCreate reads the arguments, onCreateView
 * inflates binding, and onViewCreated then wires the back button, a DialogActionHandler, and a
 * CategoryFilterAdapter seeded with the categories. The adapter reports picks through pathListener
 * into selectedCategory, which the handler hands to the listener on apply.
 */
package categoryfilter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.contracts.SuggestedCategories
import app.databinding.ToolbarRecyclerBinding
import app.category.filter.CategoryFilterAdapter
import cyrivik.ClickHandler
import java.lang.ref.WeakReference

class CategoryFilterDialogFragment : DialogFragment() {
    private lateinit var binding: ToolbarRecyclerBinding
    /**
     * Held weakly so the dialog does not keep its parent or host alive; if the listener has been
     * collected, results are dropped.
     */
    var listenerRef: WeakReference<CategorySelectionListener>? = null
    var selectedCategory: String? = null
    private var availableCategories: Array<String>? = null
    private var initialCategory: String? = null

    /**
     * Only records the latest path; nothing reaches the listener until apply.
     */
    private val pathListener: ((String) -> Unit) = { path ->
        selectedCategory = path
    }

    interface CategorySelectionListener {
        @MainThread
        fun onCategorySelected(category: String?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DEFAULT_VALUE, R.style.AppTheme_NoActionBar_FullScreenDialog)

        val args = arguments
        availableCategories = args?.getStringArray("available_categories")
        initialCategory = args?.getString("initial_selected_category")

        // A back press or outside touch cancels through the framework, and this class overrides no
        // cancel hook, so the listener hears nothing in that case.
        isCancelable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val handler = ClickHandler(21, this)
        binding.backButton.setOnClickListener(handler)

        val dialogActionHandler = DialogActionHandler(this)
        binding.mItemHolder.setStyle(dialogActionHandler)

        // If the categories argument was missing, SuggestedCategories receives a null list.
        val adapter = CategoryFilterAdapter(null, pathListener, false)
        adapter.updateCategories(
                getString(R.string.store_directory_category_filter_text),
                SuggestedCategories(availableCategories?.toList(), ""),
                initialCategory
        )

        binding.listView.setAdapter(adapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.product_category_filter_dialog,
                container,
                false
        )!!

        // Lets the bound layout's expressions observe LiveData using this fragment's lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the host context. If neither implements the interface, no
        // result is delivered.
        listenerRef = when {
            parentFragment != null && parentFragment is CategorySelectionListener -> {
                WeakReference(parentFragment as CategorySelectionListener)
            }
            (this.context != null && this.context is CategorySelectionListener) -> {
                WeakReference(this.context as CategorySelectionListener)
            }
            else -> null
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
