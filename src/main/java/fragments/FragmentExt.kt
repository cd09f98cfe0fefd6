package fragments

import androidx.fragment.app.Fragment

/** True while the fragment is added to a live activity and not being removed. */
fun Fragment.canModifyUi(): Boolean = isAdded && !isRemoving && activity?.isFinishing == false
