/*
 * An empty AppCompat activity with no layout, state or overridden callbacks.
 */
package com.ixdabex.honeyandroid.ui.debug

import androidx.appcompat.app.AppCompatActivity

class DebugActivity : AppCompatActivity() {

}
