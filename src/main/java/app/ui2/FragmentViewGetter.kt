package app.ui2

import androidx.fragment.app.Fragment

/**
 * A function object that keeps the visible fragments, e.g. the children of a newly selected tab.
 */
internal object FragmentViewGetter : (Fragment) -> Boolean {

  override fun invoke(fragment: Fragment): Boolean = fragment.isVisible
}
