package com.ixdabex.honeyandroid.ui.debug

import androidx.appcompat.app.AppCompatActivity as ActivityContext

/**
 * Has no body of its own; all behavior comes from ActivityContext.
 */
class DebugActivity : ActivityContext() {

}
