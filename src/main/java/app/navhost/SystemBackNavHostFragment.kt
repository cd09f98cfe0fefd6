package app.navhost

import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment

/**
 * Build glue, not app code: navigation 2.7.7 leaves system back to the FragmentManager and follows its pops through
 * the back-stack callbacks of fragment 1.6, which this build can't use (it needs androidx.core 1.8, whose resources
 * don't link against the API 29 framework). With fragment 1.4.1 a popped screen stayed the NavController's current
 * destination. The layouts' hosts use this class: its NavController takes system back while it is the primary
 * navigation fragment (the selected tab).
 */
class SystemBackNavHostFragment : NavHostFragment() {

    override fun onCreateNavHostController(navHostController: NavHostController) {
        super.onCreateNavHostController(navHostController)
        navHostController.setOnBackPressedDispatcher(requireActivity().onBackPressedDispatcher)
        navHostController.enableOnBackPressed(false)
    }

    override fun onPrimaryNavigationFragmentChanged(isPrimaryNavigationFragment: Boolean) {
        super.onPrimaryNavigationFragmentChanged(isPrimaryNavigationFragment)
        (navController as NavHostController).enableOnBackPressed(isPrimaryNavigationFragment)
    }
}
