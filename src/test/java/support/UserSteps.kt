package support

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R

/** Every view of the tree under this one. */
fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() } ?: emptySequence())

/** Taps the clickable view that shows [text] (or holds a view that does), as a user does. */
fun View.tap(text: String) = all().last { v -> v.hasOnClickListeners() && v.all().any { it is TextView && it.text.toString() == text } }.performClick()

/** Waits until the selected tab shows a fragment of type [T] with its view. */
inline fun <reified T : Fragment> MainActivity.shown(): T =
    waitFor { findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment?.takeIf { it is T && it.view != null } as T? }!!

/** Taps the bottom navigation's [tab] item, as a user does; returns the tab's screen. */
inline fun <reified T : Fragment> MainActivity.tab(tab: Int): T {
    findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = tab
    return shown()
}
