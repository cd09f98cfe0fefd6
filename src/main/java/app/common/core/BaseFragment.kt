package app.common.core

import app.ui2.BaseActionBarFragment

/** A screen whose app bar title is set as [appBarTitle], the action-bar fragment's title. */
abstract class BaseFragment : BaseActionBarFragment() {
    var appBarTitle: String?
        get() = title
        set(value) { title = value }
}
