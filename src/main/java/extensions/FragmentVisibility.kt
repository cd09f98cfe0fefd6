package extensions

import androidx.fragment.app.Fragment

/** True while the fragment is added, not hidden and its view is shown. */
fun Fragment.isFragmentVisible(): Boolean = isVisible
