// Stand-in for androidx navigation-ui (not served by the registry): only the members the app calls.
package androidx.navigation.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

/** Keeps the action bar's title and Up button in step with the controller's current destination. */
fun AppCompatActivity.setupActionBarWithNavController(navController: NavController, configuration: AppBarConfiguration) {
    navController.addOnDestinationChangedListener { _, destination, _ ->
        val actionBar = supportActionBar ?: return@addOnDestinationChangedListener
        destination.label?.let { actionBar.title = it }
        actionBar.setDisplayHomeAsUpEnabled(destination.id !in configuration.topLevelDestinations)
    }
}
