package app.core.ui.common.screens.wallet

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The edit screen's remove button: leaves the screen for the payment methods list. */
class EditCardClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().popBackStack()
    }
}
