package fragments

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** Dismisses the dialogs this fragment opened, so none stays once its view is gone. */
fun Fragment.releaseResources() =
    childFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
