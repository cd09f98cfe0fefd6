/*
 * Shows a bottom sheet that opens fully expanded and closes when either its close view or the
 * button inside its embedded content is tapped. onCreateDialog makes the sheet expand once it is
 * shown. onCreateView inflates the layout, looks up the required close and content children, and
 * builds the binding from them, throwing if either is absent. onViewCreated then wires both click
 * listeners through that binding, so it depends on onCreateView having assigned it first.
 */
package iab.howitworks

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import layouts.HowItWorksDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdabex.honeyandroid.R
import com.paypal.uicomponents.UiButton
import layouts.HowItWorksBinding
import androidx.viewbinding.ViewBindings

class HowItWorksDialog : BottomSheetDialogFragment() {
    private lateinit var binding: HowItWorksDialogBinding
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Expanding in the show listener applies the state once the sheet is displayed, so it
            // starts fully expanded instead of at its collapsed peek height.
            setOnShowListener { behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.iab_how_it_works_dialog, container, false)
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        val root = view as LinearLayout
        // Tracks the id reported when a required child view is missing
        var missingId = R.id.close
        val close = ViewBindings.findChildViewById(view, R.id.close) as FrameLayout?
        if (close != null) {
            missingId = R.id.content
            val content = ViewBindings.findChildViewById(view, R.id.content) as View?
            if (content != null) {
                binding = HowItWorksDialogBinding(root, root, close, HowItWorksBinding.bind(content))
                return root
            }
        }
        // Reached only when a lookup returned null, and missingId then names that child: for
        // example, R.id.content when close was found but content was not.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.content.button.setOnClickListener { dismiss() }
        binding.close.setOnClickListener { dismiss() }
    }
}
