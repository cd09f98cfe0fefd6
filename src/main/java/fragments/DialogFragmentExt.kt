package fragments

import androidx.fragment.app.DialogFragment

/** True once the dialog is no longer added to a fragment manager (closed, or being removed). */
fun DialogFragment.isDismissed(): Boolean = !isAdded || isRemoving
