package common.app.wallet.iab.components.address

/** The address form's trimmed fields. */
data class AddressInput(
    val firstName: String?,
    val lastName: String?,
    val streetAddress: String?,
    val extendedAddress: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val phone: String?,
)
