/*
 * When run, reselects a tab on the main activity: the activity's remembered selectedTab if it has
 * one, otherwise the explore tab. Kind 0 and every other kind take the same steps.
 */
package app.ui2;

import com.ixdabex.honeyandroid.MainActivity;
import com.ixdabex.honeyandroid.R;

import java.util.List;
import java.util.Map;

public final class TabSelectRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public TabSelectRunnable(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // explore_tab is the fallback. It is replaced only when selectedTab is non-null; a saved
        // profile tab id, for example, is reselected as is.
        int tab = R.id.explore_tab;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0:
                Map<String, List<String>> links = MainActivity.fragmentDeepLinks;

                Integer selectedTab = mainActivity.selectedTab;
                if (selectedTab != null) {
                    tab = selectedTab.intValue();
                }
                mainActivity.selectTab(tab);
                return;
            default:
                Map<String, List<String>> map = MainActivity.fragmentDeepLinks;

                Integer selectedTab2 = mainActivity.selectedTab;
                if (selectedTab2 != null) {
                    tab = selectedTab2.intValue();
                }
                mainActivity.selectTab(tab);
                return;
        }
    }
}
