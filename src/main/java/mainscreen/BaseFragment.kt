package mainscreen

/** A tab's root screen, told by MainActivity when its tab is selected again. */
interface BaseFragment {
    fun onTabSelected()
    fun refreshToolbar()
    fun refreshContent()
}
