package mainscreen

import android.view.View
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R

/** The action bar's points pill opens the profile tab, where the points are shown. */
class PointsPillClickListener(private val kind: Int, private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.binding.navigation.selectedItemId = R.id.profile_tab
    }
}
