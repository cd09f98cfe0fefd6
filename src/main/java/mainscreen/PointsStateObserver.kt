package mainscreen

import androidx.lifecycle.Observer
import app.ui2.ObserverDispatcher
import com.ixdabex.honeyandroid.MainActivity

/** Tab visibility and deep-link routing of MainActivity, on each (droplist enabled, logged in) pair: ObserverDispatcher's case [kind]. */
class PointsStateObserver(kind: Int, activity: MainActivity) : Observer<Any?> by ObserverDispatcher(kind, activity)
