/*
 * Hosts the wallet screen. On creation it applies the shared theme, inflates its layout and
 * installs the toolbar as an action bar titled "Wallet" with an up arrow. Pressing that arrow
 * closes the activity.
 */
package com.ixdabex.honeyandroid.inappbrowser.wallet

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.shared.core.iab.databinding.IabWalletActivityBinding
import apptheme.ThemeHolder as ThemeProvider

class WalletActivity : AppCompatActivity() {

    private lateinit var binding: IabWalletActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lazily create the shared theme provider before applying its theme
        if (ThemeProvider.instance == null) {
            ThemeProvider.instance = ThemeProvider()
        }
        // The theme must be set before the layout is inflated so that the inflated views resolve
        // their attributes from it.
        setTheme(ThemeProvider.instance!!.themeFor(this))
        binding = IabWalletActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle("Wallet")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Returns true for every item, so every menu selection is reported as handled, not just
        // home.
        return true
    }
}
