/*
 * An activity that needs a "url" string extra and finishes at once without it. Otherwise it hosts
 * a GenericBrowserFragment in R.id.container and passes the URL as its "url" argument. The
 * fragment is added only on first creation, because after recreation the fragment manager restores
 * it.
 */
package com.ixdabex.honeyandroid.inappbrowser.genericBrowser

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.add
import androidx.fragment.app.commit
import app.inappbrowser.genericbrowser.GenericBrowserFragment
import com.ixdabex.honeyandroid.R
import mergedbindings.EventBus

class GenericBrowserActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val url = intent?.extras?.getString("url")
            ?: run {
                finish()
                // Returning stops onCreate, so no layout or fragment is set up for an activity
                // that is already finishing.
                return
            }

        val rootView = layoutInflater.inflate(
            R.layout.iab_generic_browser_activity,
            null,
            false
        ) ?: throw NullPointerException("rootView")
        // The layout root must be a FragmentContainerView, or this cast throws.
        val fragmentContainerView = rootView as FragmentContainerView

        val binding = EventBus(9, fragmentContainerView, fragmentContainerView)

        setContentView(binding.root)

        if (savedInstanceState == null) {
            val bundle = bundleOf("url" to url)
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add<GenericBrowserFragment>(R.id.container, args = bundle)
            }
        }
    }
}
