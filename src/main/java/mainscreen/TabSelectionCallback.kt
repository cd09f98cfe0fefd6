/*
 * One object serves two MainActivity hooks: tab selection is handed to selectTab, and a successful
 * activity result switches the bottom navigation to the droplist tab.
 */
package mainscreen

import android.app.Activity
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.navigation.NavigationBarView
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R

/** Switches tabs from the bottom navigation; after the droplist login gate, opens the Droplist tab. */
class TabSelectionCallback(private val activity: MainActivity) :
    NavigationBarView.OnItemSelectedListener, ActivityResultCallback<ActivityResult> {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        activity.selectTab(item.itemId)
        // Returning true keeps the tapped item shown as selected.
        return true
    }

    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancel, leaves the current tab in place.
        if (result.resultCode == Activity.RESULT_OK) activity.binding.navigation.selectedItemId = R.id.droplist_tab
    }
}
