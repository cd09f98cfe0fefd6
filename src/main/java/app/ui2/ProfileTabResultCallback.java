/*
 * Handles the result of an activity launched from the main screen. When it returns
 * Activity.RESULT_OK (-1), the main activity's bottom navigation selects the profile tab. Any
 * other result code, such as a cancel, leaves the selected tab unchanged.
 */
package app.ui2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ixdabex.honeyandroid.MainActivity;
import com.ixdabex.honeyandroid.R;

import app.callbacks.ResultListeners;

import java.util.List;
import java.util.Map;

public final class ProfileTabResultCallback implements ActivityResultCallback, ResultListeners.SecondaryListener {
    public final MainActivity activity;

    public ProfileTabResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        Map<String, List<String>> map = MainActivity.fragmentDeepLinks;
        MainActivity activity = this.activity;

        if (result.getResultCode() == -1) {
            activity.getBinding().bottomNavigation.setSelectedItemId(R.id_2.profile_tab);
        }
    }
}
