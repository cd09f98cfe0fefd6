package app.ui2

import androidx.fragment.app.Fragment

/**
 * A function object, so it can be passed wherever a (Fragment) -> Any? is expected. The result may
 * be null.
 */
internal object FragmentViewGetter : (Fragment) -> Any? {

  override fun invoke(fragment: Fragment): Any? = fragment.isVisible
}
