/*
 * Bottom sheet that inflates its layout and wires the close button in onCreateView, then in
 * onViewCreated observes a LiveData for the view's lifetime before setting its value from the
 * arguments. Because the observer is added first, the value reaches it once the view lifecycle is
 * active.
 */
package legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.observers2.CopyClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdabex.honeyandroid.R

/** Sheet with a store's affiliate restrictions, passed as the "affiliate_restrictions" argument. */
class LegalInfoFragment : BottomSheetDialogFragment() {

    /**
     * Finds both views when constructed and throws a NullPointerException if the layout lacks
     * either id.
     */
    class Binding(val root: View) {
        val textView: TextView = root.findViewById<TextView>(R.id.legal_info_text)!!
        val closeButton: View = root.findViewById<View>(R.id.legal_info_close)!!
    }

    lateinit var binding: Binding
    val content = MutableLiveData<String?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.legal_info_fragment, container, false))
        binding.closeButton.setOnClickListener(cyrivik.ClickHandler(24, this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        content.observe(viewLifecycleOwner, CopyClickListener(21, this))
        // Null when there are no arguments or the key is absent.
        content.value = arguments?.getString("affiliate_restrictions")
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
