/*
 * A list row view bound to ActionRowViewModel whose click goes to a SwitchClickListener.
 */
package app.listitems

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import app.text.BindableFrameLayout
import app.ui2.SwitchClickListener
import app.util.ObserverBag

class ActionRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BindableFrameLayout<ActionRowViewModel>(context, attrs) {

    override fun renderViewModel(viewModel: ActionRowViewModel, lifecycleOwner: LifecycleOwner, pendingActions: ObserverBag) {
        // Each render sets a new listener of kind 20 holding this view, which replaces any earlier
        // one.
        setOnClickListener(SwitchClickListener(20, this))
    }
}
