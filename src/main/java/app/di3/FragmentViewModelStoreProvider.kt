package app.di3

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner as a_2

class FragmentViewModelStoreProvider(
    private val fragment: Fragment,
) :
    Function0<a_2> {
    override fun invoke(): a_2 {
        return with(fragment) {
            // Uses the activity's store, so view models outlive the fragment and are shared with
            // the activity.
            // requireActivity() throws if the fragment is not attached.
            a_2(
                requireActivity(),
                requireActivity(),
            )
        }
    }
}
