/*
 * Sign-up row that inflates a fixed layout, requires a sign-in button in it, and wires that button
 * to the bound SignUpListItem's listener. Rendering does nothing, so the row looks the same for
 * every item.
 */
package ui.rewards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import ui.binding.ButtonViewHolder
import com.ixdabex.honeyandroid.R
import com.paypal.uicomponents.UiButton
import app.text.BindableFrameLayout
import app.util.ObserverBag

/**
 * View which allows users to login.
 */
class RewardsSignUpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : BindableFrameLayout<SignUpListItem>(context, attrs, defStyleAttr) {

    /**
     * The contained view binding.
     */
    val binding: ButtonViewHolder

    init {
        // Inflated with attachToRoot false and then added by hand, so the returned view is the
        // layout root itself. The cast below throws if that root is not a ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.iab_rewards_sign_up_view, this, false)
        addView(view)
        val root = view as ConstraintLayout
        val signInButton = root.findViewById<UiButton?>(R.id.sign_in_button)
        // Fails at construction, naming the missing id, instead of leaving a null button to fail
        // later.
        if (signInButton == null) {
            val missingId = view.getResources().getResourceName(R.id.sign_in_button)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }

        binding = ButtonViewHolder(signInButton)
        signInButton.setOnClickListener {
            // viewModel is read at tap time, so a tap before binding or with no listener does
            // nothing.
            viewModel?.listener?.invoke()
        }
    }

    override fun renderViewModel(
        viewModel: SignUpListItem,
        lifecycleOwner: LifecycleOwner,
        disposable: ObserverBag
    ) {
        // Do nothing.
    }

    companion object {

        private const val DEFAULT_STYLE = 0
    }
}
