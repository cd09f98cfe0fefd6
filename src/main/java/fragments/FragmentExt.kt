package fragments

import androidx.fragment.app.Fragment

/**
 * True while the fragment is added to a live activity, not being removed, and in the shown tab: its navigation host is
 * the primary one (MainActivity keeps the five tabs' screens added, and each tab's screen adds its own menu).
 */
fun Fragment.canModifyUi(): Boolean = isAdded && !isRemoving && activity?.isFinishing == false &&
    parentFragment.let { host -> host == null || host.parentFragmentManager.primaryNavigationFragment == host }
