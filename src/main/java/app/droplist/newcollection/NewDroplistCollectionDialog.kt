/*
 * Bottom sheet for naming a new droplist collection. onCreateView binds the view model, fills the
 * suggestion chips, starts loading the selected collection and wires submit and cancel. On a valid
 * submit the collection is saved inside lifecycleScope and the sheet then closes through close(),
 * which first tells a parent CloseListener.
 */
package app.droplist.newcollection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.DroplistNewItemCollectionDialogBinding
import app.ui.common2.BindingViewModel
import app.ui2.ObserverDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdabex.honeyandroid.R
import droplist.VariantChipAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The sheet that names a new droplist collection; suggested names come as chips. */
class NewDroplistCollectionDialog : BottomSheetDialogFragment() {
    /** Told when this sheet closes, so the sheet under it can close too. */
    interface CloseListener {
        /**
         * Called just before this sheet dismisses itself, on both cancel and successful save.
         */
        fun onClose()
    }

    /**
     * Koin view model scoped to this fragment.
     */
    val viewModel: NewDroplistCollectionViewModel by viewModel()
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DroplistNewItemCollectionDialogBinding
    lateinit var adapter: VariantChipAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.new_droplist_collection_dialog, container, false)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        // Tapping a suggestion chip writes its text into collectionName, replacing what was typed.
        adapter = VariantChipAdapter(mutableListOf()) { viewModel.collectionName.value = it }
        binding.suggestionsList.adapter = adapter
        binding.setQuery(arguments?.getString("product_image_url"))
        viewModel.selectedCollection.observe(this, ObserverDispatcher(5, this))
        // A missing product_id argument becomes an empty string rather than null.
        lifecycleScope.launch { viewModel.loadSelectedCollection(arguments?.getString("product_id").orEmpty()) }
        binding.setFilter(object : BindingViewModel {
            override fun onSubmit() {
                // A name that fails validation stops submission here, and the sheet stays open.
                if (!viewModel.validateName()) return
                // close() runs only after saveToNewCollection returns; if the fragment's lifecycle
                // ends first, the coroutine is cancelled and close is never reached.
                lifecycleScope.launch {
                    viewModel.saveToNewCollection(null)
                    close()
                }
            }

            override fun onCancel() = close()
        })
        return binding.root
    }

    /**
     * A parent fragment that does not implement CloseListener simply gets no callback.
     */
    private fun close() {
        (parentFragment as? CloseListener)?.onClose()
        dismiss()
    }
}
