/*
 * Fragment whose title is built from a store name argument. On attach it finds a listener by
 * walking up parent fragments, falling back to the host context. Its confirm button then notifies
 * that listener.
 */
package app.jalrenor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.databinding.JalreNorSheetFragmentBinding
import java.lang.ref.WeakReference

class JalreNorSheetFragment : Fragment() {
  interface JalreNorListener {
    fun onExitConfirmed()
  }

  lateinit var binding: JalreNorSheetFragmentBinding

  /**
   * Held weakly so the fragment never keeps its parent or host alive; null when no listener was
   * found.
   */
  @JvmField var listenerRef: WeakReference<JalreNorListener>? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Walk up the parent fragments; fall back to the host context as listener.
    var parentCandidate: Any? = parentFragment
    val ctx = this.context
    while (true) {
      when {
        parentCandidate == null -> {
          // Reached once no ancestor fragment implements the listener; a context that is not a
          // listener leaves no listener.
          listenerRef = if (ctx is JalreNorListener) WeakReference(ctx) else null
          return
        }
        parentCandidate is JalreNorListener -> {
          listenerRef = WeakReference(parentCandidate)
          return
        }
        else -> parentCandidate = (parentCandidate as? Fragment)?.parentFragment
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Must run before onViewCreated, which reads the lateinit binding.
    binding = JalreNorSheetFragmentBinding.bind(
      inflater.inflate(R.layout.iab_exit_sheet_fragment, container, false)
    )
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // A missing storeName argument puts an empty string in the title.
    val storeName = arguments?.getString("storeName", null).orEmpty()
    binding.title.text = requireContext().resources.getString(R.string.iab_exit_dialog_title, storeName)
    binding.confirm.setOnClickListener {
      // Does nothing if no listener was found or it has been garbage collected.
      listenerRef?.get()?.onExitConfirmed()
    }
  }
}
