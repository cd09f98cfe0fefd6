/*
 * Shows a welcome bottom-sheet dialog with an image and a body text, each taken from a resolver
 * that is given a default and a paypal_legal resource. onCreateView inflates the layout and checks
 * for every required child view before it builds the binding, so it must run before onViewCreated
 * attaches the click listeners. Both listeners only call dismiss, and the dialog's show listener
 * is set in onCreateDialog. Every dismissal ends in onDismiss, which runs the optional callback.
 */
package iab.welcome

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.theme.ThemeAttrResolver as BrandingResolver
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdabex.honeyandroid.R
import com.paypal.uicomponents.UiButton
import databinding.IabWelcomeFragmentBinding
import app.droplist.newcollection.SheetShowListener

class WelcomeBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: IabWelcomeFragmentBinding

    /**
     * The resolver is created on first use inside onCreateView, and the synchronized lazy makes
     * sure only one instance is built. Its resolve result is passed straight through as the
     * resource id.
     */
    private val viewModel: BrandingResolver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BrandingResolver()
    }

    /**
     * Assigned by the caller and run after every dismissal; if it is null, dismissing does nothing
     * extra.
     */
    var onDismissCallback: (() -> Unit)? = null

    /**
     * Reads the binding set in onCreateView; the lateinit property would throw if that method had
     * not completed first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.button.setOnClickListener { dismiss() }
        binding.close.setOnClickListener { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The show listener receives this fragment and the constant 3.
            setOnShowListener(SheetShowListener(this@WelcomeBottomSheet, 3))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback runs after the base class has finished handling the dismissal.
        onDismissCallback?.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.iab_welcome_fragment, container, false)
        // missingId is updated before each lookup, so the final exception names the first view
        // that was missing; for example, if body exists but close does not, the message names
        // R.id.close.
        var missingId = R.id.body
        val body = ViewBindings.findChildViewById<View>(view, R.id.body) as TextView?
        if (body != null) {
            missingId = R.id.close
            val close = ViewBindings.findChildViewById<View>(view, R.id.close) as FrameLayout?
            if (close != null) {
                missingId = R.id.confirm
                val confirm = ViewBindings.findChildViewById<View>(view, R.id.confirm) as UiButton?
                if (confirm != null) {
                    // This title id comes from the com.appsflyer R class; the view is only checked
                    // for presence and is not kept in the binding.
                    missingId = com.appsflyer.R.id.title
                    if ((ViewBindings.findChildViewById<View>(view, com.appsflyer.R.id.title) as TextView?) != null) {
                        missingId = R.id.welcomeImage
                        val welcomeImage = ViewBindings.findChildViewById<View>(view, R.id.welcomeImage) as ImageView?
                        if (welcomeImage != null) {
                            // The layout root must be a FrameLayout, otherwise this cast throws.
                            val root = view as FrameLayout
                            binding = IabWelcomeFragmentBinding(root, body, close, confirm, welcomeImage)
                            welcomeImage.setImageResource(
                                viewModel.resolve(
                                    R.drawable.iab_welcome,
                                    R.drawable.iab_welcome_paypal_legal
                                )
                            )
                            body.setText(
                                viewModel.resolve(
                                    R.string.iab_welcome_dialog_body,
                                    R.string.iab_welcome_dialog_body_paypal_legal
                                )
                            )
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
