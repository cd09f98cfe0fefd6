/*
 * Hosts a navigation graph. On first creation only, it pops the start destination and then
 * navigates to the destination id passed in the launching intent's "fragment" extra, stopping
 * after the pop when that extra is missing or zero.
 */
package com.ixdabex.android.cashbackstores.internal.ui

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.app.AppCompatActivity
import com.ixdabex.honeyandroid.R

internal class CashbackStoresActivity : AppCompatActivity() {

    private val navController = lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.honey_cbs_cashback_base_activity)

        // A restored instance keeps its own navigation back stack, so the reset and navigation run
        // only on a fresh start.
        if (savedInstanceState == null) {
            navController.value.popBackStack()

            val fragmentId = intent.getIntExtra("fragment", 0)
                .takeUnless { it == 0 }
                ?: return

            navController.value.navigate(fragmentId)
        }
    }
}
