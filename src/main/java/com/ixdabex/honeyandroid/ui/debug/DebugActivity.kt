package com.ixdabex.honeyandroid.ui.debug

import activity.ActivityContext

/**
 * Has no body of its own; all behavior comes from ActivityContext.
 */
class DebugActivity : ActivityContext() {

}
