/*
 * Builds a dialog that shows a coupon code passed in its arguments and copies the code to the
 * clipboard when the dialog is built.
 */
package couponcode

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import utils.ViewUtils
import com.ixdabex.honeyandroid.R

/** Shows a store coupon's code and copies it to the clipboard. */
class CouponCodeDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Requires the arguments that newInstance sets; a fragment created without them throws
        // here.
        val code = requireArguments().getString(CODE)
        ViewUtils.copyToClipboard(requireContext(), code, R.string.clipboard_toast_message_code)
        return AlertDialog.Builder(requireContext())
            .setMessage(code)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        private const val CODE = "code"

        /**
         * The code travels in the arguments bundle, which the fragment keeps when the system
         * recreates it.
         */
        fun newInstance(code: String) = CouponCodeDialog().apply { arguments = Bundle().apply { putString(CODE, code) } }
    }
}
