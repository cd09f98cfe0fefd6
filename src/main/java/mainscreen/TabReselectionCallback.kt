package mainscreen

import android.app.Activity
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.navigation.NavigationBarView
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R

/** Reselecting a tab returns it to its first screen; after the profile login gate, opens the Profile tab. */
class TabReselectionCallback(private val activity: MainActivity) :
    NavigationBarView.OnItemReselectedListener, ActivityResultCallback<ActivityResult> {

    override fun onNavigationItemReselected(item: MenuItem) {
        val controller = activity.findNavHostFragment()?.navController ?: return
        controller.popBackStack(controller.graph.startDestinationId, false)
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) activity.binding.navigation.selectedItemId = R.id.profile_tab
    }
}
