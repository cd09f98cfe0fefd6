package app.web

import com.ixdabex.honeyandroid.ui.web.HoneyWebFragment

/** Finishes the activity hosting [fragment], if it has one. */
class ActivityFinisher(private val fragment: HoneyWebFragment) : () -> Unit {
    override fun invoke() {
        // Does nothing when the fragment is no longer attached to an activity.
        fragment.activity?.finish()
    }
}
