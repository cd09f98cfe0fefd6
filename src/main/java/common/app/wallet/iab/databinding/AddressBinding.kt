package common.app.wallet.iab.databinding

import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** Views of iab_wallet_address_component. */
class AddressBinding(
    val root: LinearLayout,
    val city: TextInputEditText,
    val cityLayout: TextInputLayout,
    val extendedAddress: TextInputEditText,
    val extendedAddressLayout: TextInputLayout,
    val firstName: TextInputEditText,
    val firstNameLayout: TextInputLayout,
    val lastName: TextInputEditText,
    val lastNameLayout: TextInputLayout,
    val phone: TextInputEditText,
    val phoneLayout: TextInputLayout,
    val state: TextInputEditText,
    val stateLayout: TextInputLayout,
    val streetAddress: TextInputEditText,
    val streetAddressLayout: TextInputLayout,
    val zipCode: TextInputEditText,
    val zipCodeLayout: TextInputLayout,
)
