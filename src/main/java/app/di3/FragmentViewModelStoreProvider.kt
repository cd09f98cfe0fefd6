package app.di3

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelStoreProvider(
    private val fragment: Fragment,
) :
    Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return with(fragment) {
            // Uses the activity's store, so view models outlive the fragment and are shared with
            // the activity.
            // requireActivity() throws if the fragment is not attached.
            ViewModelOwner(
                requireActivity(),
                requireActivity(),
            )
        }
    }
}
